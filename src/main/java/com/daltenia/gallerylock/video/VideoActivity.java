/*
 * Shows the files in the hidden folder as a multiple-choice list and moves checked ones back to
 * where they came from. loadVideos builds hiddenVideos and the adapter's names together, so one
 * list position indexes both. loadVideos runs on every resume, which picks up files hidden in
 * AddVideoActivity, and runs again after an unhide.
 */
package com.daltenia.gallerylock.video;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltenia.gallerylock.R;
import com.daltenia.gallerylock.video.add.AddVideoActivity;

import java.io.File;
import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * Lists the hidden videos. Where each came from is kept in the SharedPreferences "myVideoPrefs",
 * keyed by its name in the hidden folder.
 */
public class VideoActivity extends AppCompatActivity {

    ListView lvVideo;
    SharedPreferences myPrefs;
    ArrayList<File> hiddenVideos = new ArrayList<>();

    /**
     * A dot folder on external storage: a rename moves a file there, and the device listing skips it.
     */
    public static File hiddenDir() {
        return new File(Environment.getExternalStorageDirectory(), ".gallerylock");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);

        lvVideo = findViewById(R.id.lvVideo);
        myPrefs = getSharedPreferences("myVideoPrefs", MODE_PRIVATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadVideos();
    }

    private void loadVideos() {
        hiddenVideos.clear();
        ArrayList<String> names = new ArrayList<>();
        // listFiles gives null while the folder does not exist yet, before anything is hidden,
        // which leaves the list empty.
        File[] files = hiddenDir().listFiles();
        if (files != null) {
            for (File file : files) {
                hiddenVideos.add(file);
                // Shows the original path when one is recorded, and otherwise the hidden name
                // itself.
                names.add(myPrefs.getString(file.getName(), file.getName()));
            }
        }
        // Checked positions belong to the old rows, so they are dropped before the new adapter is
        // set.
        lvVideo.clearChoices();
        lvVideo.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    public void onClick(View view) {
        if (view.getId() == R.id.fab_add) {
            startActivity(new Intent(this, AddVideoActivity.class));
        } else if (view.getId() == R.id.btn_unhide) {
            SparseBooleanArray checked = lvVideo.getCheckedItemPositions();
            for (int i = 0; i < hiddenVideos.size(); i++) {
                File video = hiddenVideos.get(i);
                // A file with no recorded origin is left hidden even when checked.
                String original = myPrefs.getString(video.getName(), null);
                // The record is removed only after a successful rename, so a file that failed to
                // move stays listed and can be tried again.
                if (checked.get(i) && original != null && video.renameTo(new File(original))) {
                    myPrefs.edit().remove(video.getName()).apply();
                }
            }
            loadVideos();
        }
    }
}
