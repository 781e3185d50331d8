package tech.ixnonix.photoframe.romanticlovephotoeditor.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;
import unnamed.Constants;
import unnamed.DrawableSticker;
import unnamed.PhotoFilterView;
import unnamed.Sticker;
import unnamed.TextSticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test drives the editor through clicks and touches; the results of other screens are handed
 * back with receiveResult.
 */
@RunWith(RobolectricTestRunner.class)
public class EditFrameActivityTest {
    /**
     * The left half of the test photo, kept apart from BLUE so a pixel shows which half a crop or
     * filter started from.
     */
    static final int GREEN = 0xFF00C853;
    EditFrameActivity editor;

    @Before
    public void setUp() {
        // Mounted storage makes saves go under the external storage folder; the provider test sets
        // its own state and builds a new editor.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Any AsyncTask the screens start runs its work inline, so its result is in place when the
        // click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Set before the activity is built, so the editor starts with frame 1.
        Constants.selectedFrameIndex = 1;
        editor = Robolectric.buildActivity(EditFrameActivity.class).setup().get();
    }

    /** A 200 x 100 photo, green on its left half and blue on its right. */
    static byte[] photo() {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(GREEN);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so GREEN and BLUE decode exactly; PNG ignores the quality argument.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A cell of a list, scrolled into view. */
    static View cell(View list, int position) {
        ((RecyclerView) list).scrollToPosition(position);
        // Lays out the scroll first; without it the view holder can be null and reading its
        // itemView throws.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    static void touch(View view, int action, float x, float y) {
        // The coordinates are in the view's own space, since the event goes straight to that view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    void click(int id) {
        editor.findViewById(id).performClick();
    }

    /** Taps the image button, then the photo source: 0 is the camera, 1 the gallery. */
    void chooseSource(int which) {
        // Opens the source dialog; its list must carry the id android.R.id.list.
        click(R.id.layImage);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(null, which, which);
    }

    /** Picks the photo in the gallery, drags the crop square to the right and crops it. */
    void choosePhoto() {
        chooseSource(1);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content resolver will hand out the PNG bytes for this URI when the editor opens it.
        shadowOf(editor.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo()));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // 1000 pixels reaches well past the 200-pixel width, so the square ends at the right edge.
        crop(shadowOf(editor).getNextStartedActivityForResult(), 1000);
    }

    /** Plays the crop screen: a drag of dx pixels to the right, then Done. */
    void crop(ShadowActivity.IntentForResult crop, float dx) {
        // The editor must start the crop screen with request code 4, or this fails.
        assertEquals(4, crop.requestCode);
        // Robolectric does not launch started activities, so the crop screen is built from the
        // captured intent.
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        touch(cropper.cropView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(cropper.cropView, MotionEvent.ACTION_MOVE, 10 + dx, 10);
        cropper.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // No data Intent comes back, so the editor has to find the cropped image without one.
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, null);
    }

    static int frameColor(ImageView frame) {
        // Frames are told apart by the colour of their top-left pixel.
        return ((BitmapDrawable) frame.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void toolsRefuseUntilAPhotoIsChosen() {
        for (int id : new int[]{R.id.layFilter, R.id.laySticker, R.id.layText, R.id.laySave}) {
            // Cleared each round so the assertion reads this click's toast, not the one before.
            ShadowToast.reset();
            click(id);
            assertEquals("Choose Image First", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.GONE, editor.filterTab.getVisibility());
        assertEquals(View.GONE, editor.stickerTab.getVisibility());
        assertEquals(View.GONE, editor.textTab.getVisibility());
    }

    @Test
    public void galleryPhotoIsCroppedIntoThePhotoArea() {
        choosePhoto();
        // The shown photo is the first child of the photo area.
        PhotoFilterView shown = (PhotoFilterView) editor.imageContainer.getChildAt(0);
        Bitmap photo = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The crop square is as wide as the photo is tall: 200 x 100 gives 100 x 100.
        assertEquals(100, photo.getWidth());
        assertEquals(100, photo.getHeight());
        // The square was dragged to the right end of the photo: its blue half.
        assertEquals(Color.BLUE, photo.getPixel(10, 50));
    }

    @Test
    public void cameraAsksForItsPermissionThenCropsItsPhoto() throws Exception {
        chooseSource(0);
        // Without the permission the first choice only asks for it.
        assertEquals(Manifest.permission.CAMERA, shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chooseSource(0);
        ShadowActivity.IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera would write the photo here; the test writes it instead.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            out.write(photo());
        }
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // A drag of -1000 puts the square at the left edge, in the green half.
        crop(shadowOf(editor).getNextStartedActivityForResult(), -1000);
        Bitmap photo = ((BitmapDrawable) editor.filterPreview.getDrawable()).getBitmap();
        assertEquals(GREEN, photo.getPixel(10, 50));
    }

    @Test
    public void withoutExternalStorageTheCameraWritesThroughTheAppsProvider() throws Exception {
        // Set before building a new editor; the one from setUp saw mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        editor = Robolectric.buildActivity(EditFrameActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chooseSource(0);
        ShadowActivity.IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // With no external storage the output is a content URI rather than a file path.
        assertEquals("content", output.getScheme());
        try (OutputStream out = editor.getContentResolver().openOutputStream(output)) {
            out.write(photo());
        }
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // No drag, yet the result is still the 100-pixel square.
        crop(shadowOf(editor).getNextStartedActivityForResult(), 0);
        assertEquals(100, editor.currentBitmap.getWidth());
    }

    @Test
    public void anUnreadablePhotoEndsTheCropWithNoResult() {
        // Points the shared image path at a file that is never created.
        Constants.imagePath = new File(editor.getFilesDir(), "missing.jpg").getPath();
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class).setup().get();
        assertTrue(cropper.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cropper).getResultCode());
        assertEquals("Unable to read the photo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void framesChangeAndTheFirstCellHidesTheTab() {
        // The colour of the starting frame, frame 1.
        assertEquals(0xFFF9A825, frameColor(editor.frameImageView));
        click(R.id.layFrame);
        assertEquals(View.VISIBLE, editor.frameTab.getVisibility());
        cell(editor.frameRecyclerView, 3).findViewById(R.id.imageView).performClick();
        assertEquals(0xFF1E88E5, frameColor(editor.frameImageView));
        // Cell 0 is the back cell: it closes the tab instead of choosing a frame.
        cell(editor.frameRecyclerView, 0).findViewById(R.id.relBack).performClick();
        assertEquals(View.GONE, editor.frameTab.getVisibility());
    }

    @Test
    public void eachFilterStartsFromTheSourcePhoto() {
        choosePhoto();
        click(R.id.layFilter);
        cell(editor.filterRecyclerView, 1).findViewById(R.id.imageView).performClick();
        // Filter 1 gives grey, where red and blue are equal.
        int grey = editor.currentBitmap.getPixel(10, 50);
        assertEquals(Color.red(grey), Color.blue(grey));
        // The preview shows currentBitmap itself, not a copy.
        assertSame(editor.currentBitmap, ((BitmapDrawable) editor.filterPreview.getDrawable()).getBitmap());
        // The source photo keeps its blue after filtering.
        assertEquals(Color.BLUE, editor.sourceBitmap.getPixel(10, 50));

        // Checked at the same pixel right after filter 1, so a result built on the grey would show
        // here.
        cell(editor.filterRecyclerView, 3).findViewById(R.id.imageView).performClick();
        assertEquals(Color.YELLOW, editor.currentBitmap.getPixel(10, 50));
        cell(editor.filterRecyclerView, 0).findViewById(R.id.imageView).performClick();
        assertEquals(View.GONE, editor.filterTab.getVisibility());
    }

    @Test
    public void stickersOfTwoCategoriesAreAdded() {
        choosePhoto();
        click(R.id.laySticker);
        // Tapping a sticker adds it and closes the tab, so the tab is opened again below.
        cell(editor.stickerRecyclerView, 0).findViewById(R.id.imageView).performClick();
        assertEquals(View.GONE, editor.stickerTab.getVisibility());
        click(R.id.laySticker);
        // Menu cell 1 switches the sticker category; cell 0 then holds that category's first
        // sticker.
        cell(editor.stickerMenuRecyclerView, 1).findViewById(R.id.textView).performClick();
        assertEquals(1, editor.stickerMenuAdapter.selectedPosition);
        cell(editor.stickerRecyclerView, 0).findViewById(R.id.imageView).performClick();

        // Stickers are listed in the order they were added.
        assertEquals(2, editor.stickerView.stickers.size());
        Bitmap heart = ((BitmapDrawable) editor.stickerView.stickers.get(0).getDrawable()).getBitmap();
        Bitmap star = ((BitmapDrawable) editor.stickerView.stickers.get(1).getDrawable()).getBitmap();
        assertEquals(0xFFF06292, heart.getPixel(64, 64));
        assertEquals(0xFF1E88E5, star.getPixel(64, 64));
    }

    @Test
    public void textIsAddedWithItsFontAndColourThenEditedInPlace() {
        choosePhoto();
        click(R.id.layText);
        // Done with no text only warns and adds no sticker.
        click(R.id.layDone);
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, editor.stickerView.stickers.size());

        editor.textEdit.setText("Love");
        // The font cell itself takes the click, not a child view.
        cell(editor.fontRecyclerView, 1).performClick();
        click(R.id.layColor);
        assertEquals(View.VISIBLE, editor.colorPanel.getVisibility());
        // The fast scroller's foot reaches the last colour group and names it.
        shadowOf(Looper.getMainLooper()).idle();
        // y equal to the height is its bottom edge.
        touch(editor.fastScroller, MotionEvent.ACTION_DOWN, 5, editor.fastScroller.getHeight());
        assertEquals("Orange", editor.sectionIndicator.getText().toString());
        cell(editor.colorRecyclerView, 6).performClick();
        click(R.id.layDone);
        TextSticker sticker = (TextSticker) editor.stickerView.stickers.get(0);
        assertEquals("Love", sticker.getText());
        assertEquals(0xFFF44336, sticker.getTextColor());
        // The sticker keeps the editor's typeface object, not an equal one.
        assertSame(editor.currentTypeface, sticker.getTypeface());
        assertNotNull(sticker.getTypeface());
        assertEquals(View.GONE, editor.textTab.getVisibility());

        // Touching the sticker loads it into the text tab; Done updates that sticker.
        float[] corners = sticker.getMappedPoints();
        // getMappedPoints holds x, y pairs; points 0 and 2 are opposite corners, so their midpoint
        // is the centre: corners (100, 40) and (300, 120) give (200, 80).
        touch(editor.stickerView, MotionEvent.ACTION_DOWN, (corners[0] + corners[4]) / 2, (corners[1] + corners[5]) / 2);
        assertEquals(View.VISIBLE, editor.textTab.getVisibility());
        assertEquals("Love", editor.textEdit.getText().toString());
        editor.textEdit.setText("Us");
        click(R.id.layDone);
        // Done edits the touched sticker in place: the count stays 1 and its colour is kept.
        assertEquals(1, editor.stickerView.stickers.size());
        assertEquals("Us", sticker.getText());
        assertEquals(0xFFF44336, sticker.getTextColor());
    }

    /** Saves with a selected sticker and returns the saved image. */
    Bitmap save() {
        choosePhoto();
        click(R.id.laySticker);
        cell(editor.stickerRecyclerView, 0).findViewById(R.id.imageView).performClick();
        // Closing the menu brings out the save button.
        click(R.id.layClose);
        click(R.id.fabSave);
        // Lets the save work posted to the main looper finish.
        shadowOf(Looper.getMainLooper()).idle();
        // The save leaves the written file's path in Constants.imagePath.
        return BitmapFactory.decodeFile(Constants.imagePath);
    }

    @Test
    public void saveWritesTheCaptureAreaWithoutHandlesThenDeclineLeadsToShare() {
        Bitmap saved = save();
        // The whole capture area is saved.
        assertEquals(editor.captureLayout.getWidth(), saved.getWidth());
        assertTrue(Constants.imagePath.startsWith(new File(Environment.getExternalStorageDirectory(), "Photo Frame Editor").getPath()));
        Sticker sticker = editor.stickerView.current;
        float[] corners = sticker.getMappedPoints();
        // The sticker's centre keeps its own colour in the saved image.
        assertEquals(0xFFF06292, saved.getPixel((int) (corners[0] + corners[4]) / 2, (int) (corners[1] + corners[5]) / 2));
        // No delete handle at the selected sticker's corner: the photo shows there.
        assertEquals(Color.BLUE, saved.getPixel((int) corners[0] + 2, (int) corners[1] + 2));
        // The frame's colour covers the image's edge.
        assertEquals(0xFFF9A825, saved.getPixel(1, 1));

        Dialog saveDialog = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) saveDialog.findViewById(R.id.imageView)).getDrawable());
        saveDialog.findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_decline).performClick();
        // Advances the looper's clock 3 seconds so a delayed start of the share screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aSaveThatCannotBeWrittenSaysSoAndShowsNoSaveDialog() throws Exception {
        // A file stands where the app's folder goes, so the image can't be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Photo Frame Editor").createNewFile());
        // createNewFile returned true, so a plain file now holds the folder's name.
        save();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        // The latest dialog must lack btn_save; the photo source list from choosePhoto has none.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_save));
    }

    @Test
    public void rateOpensTheStorePageThenShare() {
        save();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=" + editor.getPackageName(), shadowOf(editor).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesOneTabAtATimeAndCloseShowsTheSaveButton() {
        choosePhoto();
        click(R.id.layFrame);
        click(R.id.layFilter);
        // Back closes only the tab opened last; the frame tab stays.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.filterTab.getVisibility());
        assertEquals(View.VISIBLE, editor.frameTab.getVisibility());
        editor.onBackPressed();
        assertEquals(View.GONE, editor.frameTab.getVisibility());
        // With tabs still open, back does not leave the screen.
        assertTrue(!editor.isFinishing());

        assertEquals(View.GONE, editor.saveFab.getVisibility());
        click(R.id.layClose);
        assertEquals(View.GONE, editor.menuTab.getVisibility());
        assertEquals(View.VISIBLE, editor.saveFab.getVisibility());
    }

    @Test
    public void iconsShareTheAppAndOpenTheMakersApps() {
        click(R.id.imgAd);
        // The share Intent comes wrapped in a chooser, under EXTRA_INTENT.
        Intent share = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + editor.getPackageName()));
        click(R.id.imgRate);
        // The rate icon has to open a URI.
        assertNotEquals(null, shadowOf(editor).getNextStartedActivity().getData());
    }
}
