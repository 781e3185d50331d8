/*
 * Start screen that shows the frame catalogue in a two-column grid and opens the saved-creations
 * list from its button. The grid's contents come from Catalog.frames(), and the adapter receives
 * this activity as its context.
 */
package tech.ixnonix.photoframe.romanticlovephotoeditor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

import unnamed.Catalog;
import unnamed.FrameListAdapter;

/**
 * Start screen: the frames to edit a photo in, and the way to the saved creations.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new FrameListAdapter(this, Catalog.frames()));
        findViewById(R.id.btnCreation).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The only click this activity listens to is the creations button.
        startActivity(new Intent(this, MyCreationActivity.class));
    }
}
