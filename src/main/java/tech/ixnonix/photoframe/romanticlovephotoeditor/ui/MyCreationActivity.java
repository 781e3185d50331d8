/*
 * Lists the PNG files in the app's folder on external storage, newest first, and shows how many
 * there are. onCreate scans the folder, sorts the paths and hands them to CreationAdapter in a
 * two-column grid. It then sets the count text and, when the list is empty, swaps the grid for the
 * empty message. updateCreationCount and showEmptyView are public, so other code can update the
 * header and the empty state.
 */
package tech.ixnonix.photoframe.romanticlovephotoeditor.ui;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

import unnamed.CreationAdapter;

/**
 * Lists the images that the editor saved, newest first, with their count.
 */
public class MyCreationActivity extends AppCompatActivity {
    public TextView countText;
    public TextView emptyView;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        countText = (TextView) findViewById(R.id.textCount);
        emptyView = (TextView) findViewById(R.id.textEmpty);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // The editor saves into this folder, under names made of the date and time.
        ArrayList<String> paths = new ArrayList<>();
        // The folder is named after the app_name string; listFiles returns null when the folder is
        // missing or cannot be listed, which leaves the list empty.
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles();
        if (files != null) {
            for (File file : files) {
                // Only files ending in .png are listed; other files in the folder are skipped.
                if (file.getName().endsWith(".png")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        // All paths share the same folder, so this sorts by file name in descending order; with
        // date-and-time names the newest comes first.
        Collections.sort(paths, Collections.reverseOrder());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new CreationAdapter(this, paths));
        updateCreationCount(paths.size());
        if (paths.isEmpty()) {
            showEmptyView();
        }
    }

    public void updateCreationCount(int count) {
        countText.setText("Creations: " + count);
    }

    public void showEmptyView() {
        // Hides the grid so only the empty message is visible.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
}
