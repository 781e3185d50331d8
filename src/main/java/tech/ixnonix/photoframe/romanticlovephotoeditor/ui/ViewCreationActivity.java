/*
 * Pages through saved creations full screen. It expects the path list under EXTRA_PATHS and a
 * start index under EXTRA_POSITION, which CreationImageClickListener fills in.
 */
package tech.ixnonix.photoframe.romanticlovephotoeditor.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

import unnamed.ImagePagerAdapter;

/**
 * Shows the saved creations full screen, one a page, starting at the one chosen.
 */
public class ViewCreationActivity extends AppCompatActivity {
    /**
     * Intent keys shared with the sender, which must use these exact strings.
     */
    public static final String EXTRA_PATHS = "paths";
    public static final String EXTRA_POSITION = "position";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_creation);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new ImagePagerAdapter(this, getIntent().getStringArrayListExtra(EXTRA_PATHS)));
        // Set after the adapter so the pager knows how many pages there are; a missing position
        // opens the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }
}
