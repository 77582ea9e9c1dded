/*
 * Runs one hide and unhide cycle over files made in a DCIM/Camera folder on Robolectric's external
 * storage. It passes the intent that VideoActivity starts into AddVideoActivity, and checks the
 * lists and the hidden folder after each step.
 */
package com.daltenia.gallerylock.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.daltenia.gallerylock.R;
import com.daltenia.gallerylock.video.add.AddVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoVaultTest {

    private void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hideAndUnhideMoveTheCheckedVideos() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        File[] videos = {new File(camera, "a.mp4"), new File(camera, "b.3gp"), new File(camera, "c.mkv")};
        for (File video : videos) assertTrue(video.createNewFile());
        // A non-video file that the extension filter must leave out of the list.
        new File(camera, "note.txt").createNewFile();

        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class).setup();
        VideoActivity vault = controller.get();
        click(vault, R.id.fab_add);
        Intent intent = shadowOf(vault).getNextStartedActivity();
        assertEquals(AddVideoActivity.class.getName(), intent.getComponent().getClassName());

        AddVideoActivity add = Robolectric.buildActivity(AddVideoActivity.class, intent).setup().get();
        ListView addList = add.findViewById(R.id.lvVideo);
        // Three, so the text file is not listed.
        assertEquals(3, addList.getCount());
        addList.setItemChecked(0, true);
        addList.setItemChecked(2, true);
        // Read from the list rather than assumed, since the order of a directory listing is not
        // fixed.
        String kept = (String) addList.getItemAtPosition(1);
        click(add, R.id.btn_hide);
        assertTrue(add.isFinishing());
        assertEquals(2, VideoActivity.hiddenDir().list().length);

        // A fresh scan no longer finds the two hidden files, because the hidden folder's name
        // starts with a dot.
        add = Robolectric.buildActivity(AddVideoActivity.class).setup().get();
        addList = add.findViewById(R.id.lvVideo);
        assertEquals(1, addList.getCount());
        assertEquals(kept, addList.getItemAtPosition(0));

        // Pausing and resuming runs onResume, which reloads the hidden list.
        controller.pause().resume();
        ListView hiddenList = vault.findViewById(R.id.lvVideo);
        assertEquals(2, hiddenList.getCount());
        // The row shows the original path recorded when the file was hidden, so that is where the
        // file should return.
        String unhidden = (String) hiddenList.getItemAtPosition(0);
        hiddenList.setItemChecked(0, true);
        click(vault, R.id.btn_unhide);

        assertTrue(new File(unhidden).exists());
        assertEquals(1, hiddenList.getCount());
        // The remaining row is the other hidden video.
        assertFalse(unhidden.equals(hiddenList.getItemAtPosition(0)));
        assertEquals(1, VideoActivity.hiddenDir().list().length);
    }
}
