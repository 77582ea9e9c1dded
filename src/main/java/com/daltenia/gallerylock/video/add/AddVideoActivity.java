/*
 * Scans external storage once on creation for files with common video extensions and lists their
 * paths, in the order found, as a multiple-choice list. videos keeps the same order, so a list
 * position indexes the file. onClick moves each checked file into VideoActivity's hidden folder
 * under a new name and records its old path, so VideoActivity can show it and restore it.
 */
package com.daltenia.gallerylock.video.add;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltenia.gallerylock.R;
import com.daltenia.gallerylock.video.VideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * Lists the device's videos; the checked ones are moved into the hidden folder.
 */
public class AddVideoActivity extends AppCompatActivity {

    ListView lvVideo;
    ArrayList<File> videos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_video);
        ButterKnife.bind(this);

        lvVideo = findViewById(R.id.lvVideo);

        findVideos(Environment.getExternalStorageDirectory());
        ArrayList<String> names = new ArrayList<>();
        for (File video : videos) {
            names.add(video.getPath());
        }
        lvVideo.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    /**
     * Walks dir for video files, skipping dot folders such as the hidden one.
     */
    private void findVideos(File dir) {
        File[] files = dir.listFiles();
        // This is null for a folder that cannot be read, which is then skipped.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                if (!file.getName().startsWith(".")) findVideos(file);
            } else if (file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(mp4|3gp|mkv|webm|avi|mov)")) {
                videos.add(file);
            }
        }
    }

    public void onClick() {
        SharedPreferences myPrefs = getSharedPreferences("myVideoPrefs", MODE_PRIVATE);
        File hiddenDir = VideoActivity.hiddenDir();
        // Creates the folder on the first hide; on later calls it already exists.
        hiddenDir.mkdirs();

        SparseBooleanArray checked = lvVideo.getCheckedItemPositions();
        for (int i = 0; i < videos.size(); i++) {
            File video = videos.get(i);
            // The time prefix keeps videos of the same name from different folders apart.
            File hidden = new File(hiddenDir, System.nanoTime() + "_" + video.getName());
            // Unchecked rows are never renamed, and a failed rename records nothing.
            if (checked.get(i) && video.renameTo(hidden)) {
                myPrefs.edit().putString(hidden.getName(), video.getPath()).apply();
            }
        }
        finish();
    }
}
