/*
 * Runs the share screen and the creations list against real PNG files on Robolectric's external
 * storage and a fake media store. setUp writes two small images with time-stamped names and
 * records their paths in the store. The tests check that the list shows them newest first, that a
 * tapped image opens the viewer at the same place, that sharing sends a readable image, and that
 * deleting removes both the list entry and the store record until the empty view shows.
 */
package tech.ixnonix.photoframe.romanticlovephotoeditor.ui;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;
import unnamed.Constants;
import unnamed.CreationAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    File older, newer;

    /** The media store: finds an image by its path; its id is its place in the list plus one. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, so it is shared across tests and cleared in setUp. A deleted entry becomes null
         * instead of being removed, which keeps each later image's id equal to its index plus one.
         */
        static final List<String> images = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only args[0] is read, so this serves a single-argument selection on the file path.
            // The one value in the row is the id.
            if (images.contains(args[0])) {
                cursor.addRow(new Object[]{images.indexOf(args[0]) + 1});
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The id at the end of the uri picks the list slot: id 2 clears slot 1, the newer
            // file.
            images.set((int) ContentUris.parseId(uri) - 1, null);
            return 1;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo Frame Editor");
        folder.mkdirs();
        older = new File(folder, "20240115_143005.png");
        newer = new File(folder, "20240116_090000.png");
        MediaStoreProvider.images.clear();
        for (File file : new File[]{older, newer}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            MediaStoreProvider.images.add(file.getPath());
        }
        // Registered after the list is filled and under the authority media, so the app's
        // MediaStore queries and deletes reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Checks that a share chooser sends the image, readable by the app that receives it. */
    static void assertSharesAnImage(Intent chooser, Context context) throws Exception {
        // The chooser carries the real send intent in EXTRA_INTENT. Decoding through the content
        // resolver checks that the stream uri opens to image data.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(BitmapFactory.decodeStream(context.getContentResolver().openInputStream(image)));
    }

    @Test
    public void theShareScreenShowsAndSendsTheSavedImage() throws Exception {
        // Set before the activity is built, so the screen has a saved image to load.
        Constants.imagePath = newer.getPath();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertNotNull(((ImageView) share.findViewById(R.id.imageView)).getDrawable());
        share.findViewById(R.id.btnShare).performClick();
        assertSharesAnImage(shadowOf(share).getNextStartedActivity(), share);
    }

    View cell(MyCreationActivity list, int position, int id) {
        // Idling the main looper first lets the RecyclerView finish its layout, so the view holder
        // can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void creationsAreListedViewedSharedAndDeleted() throws Exception {
        MyCreationActivity list = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals("Creations: 2", list.countText.getText().toString());
        // Newest first: position 0 is the file with the later time in its name. Each cell shows
        // the date, then the 12-hour time on a second line.
        assertEquals("16/01/2024\n09:00 AM", ((TextView) cell(list, 0, R.id.textView)).getText().toString());
        assertEquals("15/01/2024\n02:30 PM", ((TextView) cell(list, 1, R.id.textView)).getText().toString());

        cell(list, 1, R.id.imageView).performClick();
        ViewCreationActivity viewer = Robolectric.buildActivity(ViewCreationActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());

        cell(list, 1, R.id.imgShare).performClick();
        assertSharesAnImage(shadowOf(list).getNextStartedActivity(), list);

        cell(list, 0, R.id.imgDelete).performClick();
        // Deletion finishes on the main looper, so the clock is moved on 100 ms before the count
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Creations: 1", list.countText.getText().toString());
        // After position 0 is deleted, the older file moves up into it.
        assertEquals(older.getPath(), ((CreationAdapter) list.recyclerView.getAdapter()).paths.get(0));
        assertFalse(MediaStoreProvider.images.contains(newer.getPath()));
        cell(list, 0, R.id.imgDelete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
    }
}
