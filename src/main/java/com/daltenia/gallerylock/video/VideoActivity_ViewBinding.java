/*
 * Connects the video screen's add button and unhide button to the activity's onClick, passing the
 * clicked view so one handler can tell the two apart. Both listeners are debouncing, so a click
 * arriving right after another is dropped. unbind removes both listeners and references, and must
 * be called at most once.
 */
package com.daltenia.gallerylock.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltenia.gallerylock.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View fabAdd;
  private View btnUnhide;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.fab_add, "method 'onClick'");
    fabAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unhide, "method 'onClick'");
    btnUnhide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fabAdd.setOnClickListener(null);
    fabAdd = null;
    btnUnhide.setOnClickListener(null);
    btnUnhide = null;
  }
}
