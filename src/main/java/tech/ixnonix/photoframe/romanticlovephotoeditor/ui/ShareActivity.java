/*
 * Shows the saved image at Constants.imagePath and, when the share button is tapped, passes that
 * same file to ShareUtils.shareImage. Both steps read the static path, so it must be set before
 * this screen opens.
 */
package tech.ixnonix.photoframe.romanticlovephotoeditor.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

import unnamed.Constants;
import unnamed.ShareUtils;

/**
 * Shows the image just saved (Constants.imagePath) and shares it with other apps.
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.imageView)).setImageURI(Uri.parse(Constants.imagePath));
        findViewById(R.id.btnShare).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Builds the File from the same static path that the preview shows.
        ShareUtils.shareImage(this, new File(Constants.imagePath));
    }
}
