/*
 * Connects the add-video screen's hide button to the activity's no-argument onClick, so the
 * handler never receives the clicked view. unbind detaches the listener and drops both references,
 * and throws on a second call.
 */
package com.daltenia.gallerylock.video.add;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltenia.gallerylock.R;

public class AddVideoActivity_ViewBinding implements Unbinder {
  private AddVideoActivity target;

  private View btnHide;

  public AddVideoActivity_ViewBinding(AddVideoActivity target) {
    // Searches the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddVideoActivity_ViewBinding(final AddVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_hide, "method 'onClick'");
    btnHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is discarded here.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnHide.setOnClickListener(null);
    btnHide = null;
  }
}
