/*
 * Hosts the photo editor screen, where a picked or captured photo is cropped, framed, filtered,
 * decorated with stickers and text, then saved as a PNG. A photo arrives through onActivityResult:
 * gallery results (code 2) are copied into tempPhotoFile, camera results (code 3) are already
 * written there, and both go to CropActivity (code 4), whose bitmap becomes both sourceBitmap and
 * currentBitmap. The tool tabs are views that are shown or hidden, and back presses close them one
 * at a time. Static fields on Constants carry state between this activity, the crop screen and the
 * listener classes: imagePath, capturedBitmap, saveFabShown and selectedFrameIndex. Saving
 * snapshots captureLayout on a background task, then shows a dialog that loads the file back from
 * Constants.imagePath.
 */
package tech.ixnonix.photoframe.romanticlovephotoeditor.ui;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.truizlop.fabreveallayout.FABRevealLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import lal.adhish.gifprogressbar.GifView;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;
import tech.ixnonix.photoframe.romanticlovephotoeditor.sticker.StickerView;

import unnamed.ShareActivityLauncher;
import unnamed.SectionTitleIndicator;
import unnamed.PhotoSourceClickListener;
import unnamed.KeyboardShowTask;
import unnamed.InterstitialAdHandler;
import unnamed.FilterAdapter;
import unnamed.BannerAdHandler;
import unnamed.ShareAppClickListener;
import unnamed.FontAdapter;
import unnamed.MoreAppsClickListener;
import unnamed.SaveFabClickListener;
import unnamed.ChooseImageClickListener;
import unnamed.FrameAdapter;
import unnamed.SaveButtonClickListener;
import unnamed.StickerEditListener;
import unnamed.ApplyTextClickListener;
import unnamed.ShowFontListClickListener;
import unnamed.ShowColorPanelClickListener;
import unnamed.StickerAdapter;
import unnamed.EditFrameScanListener;
import unnamed.StickerMenuAdapter;
import unnamed.ColorAdapter;
import unnamed.ColorPalette;
import unnamed.Catalog;
import unnamed.PhotoFilterView;
import unnamed.ImageFilterProcessor;
import unnamed.Constants;
import unnamed.DrawableSticker;
import unnamed.TextSticker;
import unnamed.SaveImageClickListener;
import unnamed.RateDeclineClickListener;
import unnamed.RateClickListener;
import unnamed.RevealChangeListener;
import unnamed.ShareUtils;
import unnamed.StorageUris;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

/**
 * Main screen for framing, filtering, and editing images.
 */
@SuppressLint("RestrictedApi")
public class EditFrameActivity extends AppCompatActivity implements View.OnClickListener, FrameAdapter.FrameSelectionListener, FilterAdapter.FilterSelectionListener, FontAdapter.FontSelectionListener, StickerAdapter.OnStickerClickListener, StickerMenuAdapter.OnMenuItemClickListener, ColorAdapter.ColorSelectionListener {

    public ImageView frameImageView;
    public ImageView rateImageView;
    public ImageView adImageView;
    public RelativeLayout imageContainer;
    public RelativeLayout captureLayout;
    public FABRevealLayout fabRevealLayout;
    public LinearLayout closeButton;
    public LinearLayout imageButton;
    public LinearLayout frameButton;
    public LinearLayout filterButton;
    public LinearLayout stickerButton;
    public LinearLayout textButton;
    public LinearLayout saveButton;
    public LinearLayout menuTab;
    public FloatingActionButton saveFab;

    public LinearLayout frameTab;
    public RecyclerView frameRecyclerView;
    public FrameAdapter frameAdapter;
    /**
     * Kept as a field so the listener classes and the inner task, which are handed this activity,
     * can use it as a Context.
     */
    public Activity activity = this;

    /**
     * Stays null until the crop result arrives; showTab refuses every tool while it is null. Each
     * filter choice replaces it with a freshly filtered bitmap.
     */
    public Bitmap currentBitmap = null;
    /**
     * Chosen in resetEditor: on external storage when it is mounted, otherwise in the app's
     * private files directory. Both gallery copies and camera captures land here before cropping.
     */
    public File tempPhotoFile;

    public LinearLayout filterTab;
    public RecyclerView filterRecyclerView;
    public FilterAdapter filterAdapter;
    /**
     * Holds the unfiltered crop result. Filters always start from it rather than from
     * currentBitmap, so picking a second filter replaces the first instead of stacking on it.
     */
    public Bitmap sourceBitmap;
    /**
     * Rebuilt and swapped into imageContainer each time a new crop arrives or a new frame is
     * applied while a photo is loaded.
     */
    public PhotoFilterView filterPreview;

    public LinearLayout stickerTab;
    public StickerView stickerView;
    public RecyclerView stickerRecyclerView;
    public RecyclerView stickerMenuRecyclerView;
    public StickerMenuAdapter stickerMenuAdapter;
    public StickerAdapter stickerAdapter;

    public RecyclerView fontRecyclerView;
    public FontAdapter fontAdapter;
    public LinearLayout textTab;
    public EditText textEdit;
    public TextSticker textSticker;
    public LinearLayout fontTypeLayout;
    public LinearLayout colorButton;
    public LinearLayout doneButton;
    public RelativeLayout colorPanel;
    public RecyclerView colorRecyclerView;
    public ColorAdapter colorAdapter;
    public VerticalRecyclerViewFastScroller fastScroller;
    public SectionTitleIndicator sectionIndicator;
    public InterstitialAd interstitialAd;
    public AdView bannerAdView;
    public LinearLayout bannerContainer;
    public int selectedIndex = 0;
    /**
     * Backs the adapter currently set on stickerRecyclerView, so a click position from that
     * adapter indexes this same list in applySticker.
     */
    public ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();
    /**
     * Together with textColor, reset to null and 0 each time the text tab opens; they change only
     * when a font or color is actually applied.
     */
    public Typeface currentTypeface = null;
    public int textColor = 0;
    public AlertDialog promoDialog;
    public AlertDialog rateDialog;
    public TextSticker editingTextSticker;
    public int textEditMode = 0;

    /**
     * Shows the ad notice and interstitial if an ad is ready, otherwise opens the share screen.
     */
    public final void showAdOrShare() {
        // Three outcomes: a loaded and still valid ad shows the notice dialog and posts
        // ShareActivityLauncher to run 3000 ms later, while an invalidated ad or one not loaded
        // opens ShareActivity at once and finishes this screen. The ad itself is not shown here.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                startActivity(new Intent(activity, ShareActivity.class));
                finish();
                return;
            }
            showAdDialog();
            new Handler().postDelayed(new ShareActivityLauncher(this), 3000L);
            return;
        }
        startActivity(new Intent(activity, ShareActivity.class));
        finish();
    }

    /**
     * Opens the tool tab for the given index, or saves the image for index 3.
     */
    public final void showTab(int index) {
        // Indices map to 0 filter tab, 1 sticker tab, 2 text tab and 3 save; any other value does
        // nothing. Every index is gated on a loaded photo. For the text tab, the field, its color
        // and font, and the stored choices are cleared, the font list is shown instead of the
        // color panel, and the keyboard is requested on a later message-loop pass.
        if (currentBitmap != null) {
            if (index == 0) {
                filterTab.setVisibility(View.VISIBLE);
            } else if (index == 1) {
                stickerTab.setVisibility(View.VISIBLE);
            } else if (index == 2) {
                textTab.setVisibility(View.VISIBLE);
                textEdit.setText("");
                textEdit.setTextColor(Color.WHITE);
                textEdit.setTypeface(null, Typeface.NORMAL);
                currentTypeface = null;
                textColor = 0;
                fontRecyclerView.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.GONE);
                showKeyboardLater();
            } else if (index == 3) {
                new SaveImageTask().execute();
            }
        } else {
            Toast.makeText(activity, "Choose Image First", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the selected text fill color when text is available.
     */
    public final void applyTextColor(int color) {
        // Only an exactly empty string is rejected; text made of spaces still takes the color. The
        // color is stored in textColor as well as on the field, so other code can read the choice
        // without asking the view.
        if (textEdit.getText().toString().equals("")) {
            Toast.makeText(activity, "Please enter text", Toast.LENGTH_SHORT).show();
        } else {
            textEdit.setTextColor(color);
            textColor = color;
        }
    }

    /**
     * Applies the selected font asset when text is available.
     */
    public final void applyFont(int index) {
        if (textEdit.getText().toString().equals("")) {
            Toast.makeText(activity, "Please enter text", Toast.LENGTH_SHORT).show();
        } else {
            // The asset path is built as "font", a separator, then the catalog entry's file name,
            // so the fonts must live in a "font" folder of the assets. The typeface is also kept
            // in currentTypeface.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font" + File.separator + Catalog.fonts().get(index).getFileName());
            textEdit.setTypeface(typeface);
            currentTypeface = typeface;
        }
    }

    /**
     * Copies bytes from a source stream to a target stream.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        // Reads up to 1024 bytes at a time and writes just the count read, until read returns -1
        // at end of stream. A 2500-byte input goes out as 1024, 1024 and 452 bytes. Neither stream
        // is closed here; the caller owns both.
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_frame);

        // The banner is only built and shown when a network is active or connecting; otherwise its
        // container is hidden and bannerAdView stays null, which onDestroy allows for.
        bannerContainer = (LinearLayout) findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            setupBannerAd();
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

        // The interstitial is loaded whatever the network state. bindViews must run before
        // resetEditor and setupAnimationsAndListeners, because both use the views and adapters it
        // assigns.
        setupInterstitialAd();
        bindViews();
        resetEditor();
        setupAnimationsAndListeners();

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    @Override
    public void onFilterSelected(int position) {
        // Position 0 closes the tab without changing the image; any other position n applies the
        // filter at n - 1 to sourceBitmap. For example, position 1 applies the first filter in the
        // catalog.
        if (position != 0) {
            ImageFilterProcessor processor = new ImageFilterProcessor(activity);
            processor.setSource(sourceBitmap);
            processor.setFilter(Catalog.filters(activity).get(position - 1).getEffect());
            currentBitmap = processor.apply();
            filterPreview.setFilteredBitmap(currentBitmap);
        } else {
            filterTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFontSelected(int index) {
        applyFont(index);
    }

    @Override
    public void onStickerClick(int index) {
        applySticker(index);
    }

    @Override
    public void onMenuItemClick(int position) {
        loadStickerCategory(position);
    }

    /**
     * Builds and shows the rate dialog before performing the next share action.
     */
    public final void showRateDialog() {
        // Reads a launch count and a first-launch time from the "rateus" preferences, with 0 when
        // missing, but writes neither back. The dialog is built with a transparent background,
        // cannot be cancelled, and its buttons get RateDeclineClickListener and RateClickListener.
        // If the time check fails, showAdOrShare runs instead.
        SharedPreferences prefs = getSharedPreferences("rateus", MODE_PRIVATE);
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        long firstLaunchDate = prefs.getLong("date_firstlaunch", 0);

        if (launchCount >= 0) {
            if (System.currentTimeMillis() >= (firstLaunchDate + 0L)) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                View layout = getLayoutInflater().inflate(R.layout.dialog_rate, null);
                layout.setBackgroundResource(android.R.color.transparent);
                dialog.setView(layout);
                dialog.setCancelable(false);
                rateDialog = dialog.create();
                GifView gifView = (GifView) layout.findViewById(R.id.gif1);
                Button rateButton = (Button) layout.findViewById(R.id.btn_rate);
                Button declineButton = (Button) layout.findViewById(R.id.btn_decline);
                gifView.setImageResource(R.mipmap.rate);

                declineButton.setOnClickListener(new RateDeclineClickListener(this));

                rateButton.setOnClickListener(new RateClickListener(this));

                rateDialog.show();
            } else {
                showAdOrShare();
            }
        }
    }

    /**
     * Applies the selected frame and redraws the photo preview.
     */
    public final void applyFrame(int index) {
        // Position 0 is ignored; position n shows the frame at n - 1, so position 3 shows the
        // third catalog frame. When a photo is loaded, the preview view is rebuilt from
        // currentBitmap so it is redrawn inside the new frame.
        if (index != 0) {
            frameImageView.setImageResource(Catalog.frames().get(index - 1).getDrawableRes());
            if (currentBitmap != null) {
                imageContainer.removeAllViews();
                filterPreview = new PhotoFilterView(activity, currentBitmap);
                imageContainer.addView(filterPreview);
            }
        }
    }

    /**
     * Adds the chosen sticker bitmap to the sticker view.
     */
    public final void applySticker(int index) {
        // Wraps the bitmap from the current category and adds it as a new sticker, then closes the
        // tab, so each pick adds one sticker.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), stickerBitmaps.get(index));
        stickerView.addSticker(new DrawableSticker(bitmapDrawable));
        stickerTab.setVisibility(View.GONE);
    }

    /**
     * Loads the stickers of one category and marks it as selected.
     */
    public final void loadStickerCategory(int index) {
        String name = Catalog.stickerCategories().get(index).getFolder();
        // The old list is cleared and then replaced by the catalog's list for the folder. A new
        // adapter is set rather than the old one being notified, and the menu adapter marks the
        // chosen category.
        stickerBitmaps.clear();
        stickerBitmaps = Catalog.stickers(activity, name);
        stickerAdapter = new StickerAdapter(activity, stickerBitmaps);
        stickerRecyclerView.setAdapter(stickerAdapter);
        stickerMenuAdapter.setSelectedPosition(index);
    }

    public final void startCrop() {
        // Hands the file path to CropActivity through Constants.imagePath, and its result returns
        // with request code 4.
        Constants.imagePath = tempPhotoFile.getPath();
        Intent cropIntent = new Intent(activity, CropActivity.class);
        startActivityForResult(cropIntent, 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of any request are ignored, so a photo already in the editor
        // stays in place.
        if (resultCode == RESULT_OK) {
            // The camera was told to write into tempPhotoFile, so its path can go straight to
            // cropping.
            if (requestCode == 3) {
                startCrop();
            } else if (requestCode == 2) {
                // Copies the picked image into tempPhotoFile so the crop step always starts
                // from the same file path. If any step throws, both streams are closed, the user
                // is told and no crop is started.
                try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                     FileOutputStream fileOutputStream = new FileOutputStream(tempPhotoFile)) {
                    copyStream(inputStream, fileOutputStream);
                    startCrop();
                } catch (Exception e) {
                    Toast.makeText(activity, "Unable to read the photo", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 4) {
                // The cropped bitmap arrives through Constants.capturedBitmap instead of the
                // result intent. It becomes both the filter source and the current image, and the
                // preview is rebuilt from it.
                sourceBitmap = currentBitmap = Constants.capturedBitmap;
                imageContainer.removeAllViews();
                filterPreview = new PhotoFilterView(activity, currentBitmap);
                imageContainer.addView(filterPreview);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Either ad may be null: the banner is only created with a network, so each is checked
        // before being destroyed.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Each press closes only the first open tab, checked in the order filter, sticker, text,
        // frame; the activity's own back handling runs only when none is open.
        if (filterTab.getVisibility() == View.VISIBLE) {
            filterTab.setVisibility(View.GONE);
        } else if (stickerTab.getVisibility() == View.VISIBLE) {
            stickerTab.setVisibility(View.GONE);
        } else if (textTab.getVisibility() == View.VISIBLE) {
            textTab.setVisibility(View.GONE);
        } else if (frameTab.getVisibility() == View.VISIBLE) {
            frameTab.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onClick(View v) {
        // The frame tab opens even with no photo loaded, while filter, sticker and text go through
        // showTab and need one.
        switch (v.getId()) {
            case R.id.layClose:
                // Does the same as showSaveFab, but without the saveFabShown check.
                fabRevealLayout.revealSecondaryView();
                Constants.saveFabShown = 1;
                saveFab.setVisibility(View.VISIBLE);
                break;
            case R.id.layFrame:
                frameTab.setVisibility(View.VISIBLE);
                break;
            case R.id.layFilter:
                showTab(0);
                break;
            case R.id.laySticker:
                showTab(1);
                break;
            case R.id.layText:
                showTab(2);
                break;
        }
    }

    /**
     * Hides the frame tab.
     */
    public void hideFrameTabView() {
        frameTab.setVisibility(View.GONE);
    }

    /**
     * Shows the ad notice dialog.
     */
    public void showAdDialog() {
        // The dialog is kept in promoDialog so other code can dismiss it later. Its transparent
        // window background lets the GIF layout show without a dialog frame.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.dialog_ad, null);
        dialog.setView(layout);
        dialog.setCancelable(false);
        GifView gifView = (GifView) layout.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);
        promoDialog = dialog.create();
        promoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        promoDialog.setCancelable(false);
        promoDialog.show();
    }

    /**
     * Switches the fab layout and shows the save button if that has not happened yet.
     */
    public void showSaveFab() {
        // Constants.saveFabShown is 0 after resetEditor and 1 once the save button is shown, so
        // this switch happens at most once per reset.
        if (Constants.saveFabShown == 0) {
            fabRevealLayout.revealSecondaryView();
            Constants.saveFabShown = 1;
            saveFab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests camera permission before opening capture intent.
     */
    public void requestCameraPermission() {
        // When permission is already held the camera opens at once; otherwise the system is asked
        // with request code 102.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 102);
        } else {
            openCamera();
        }
    }

    /**
     * Opens the gallery picker activity.
     */
    public final void openGallery() {
        // Code 2 sends the result down the copy-into-tempPhotoFile path in onActivityResult.
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, 2);
    }

    /**
     * Opens the device camera for a new source image.
     */
    public final void openCamera() {
        Intent imgCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri outputFileUri;
            // The capture is written to tempPhotoFile when external storage is mounted, matching
            // where resetEditor placed that file; otherwise StorageUris.fallbackUri is given as
            // the output. Code 3 then leads to cropping.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                outputFileUri = Uri.fromFile(tempPhotoFile);
            } else {
                outputFileUri = StorageUris.fallbackUri;
            }
            imgCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            startActivityForResult(imgCaptureIntent, 3);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Applies the color picked in the color list.
     */
    @Override
    public void onTextColorSelected(int color) {
        applyTextColor(color);
    }

    /**
     * Saves captureLayout, the photo with its frame, stickers and text, as a PNG. onPreExecute and
     * onPostExecute run on the main thread around doInBackground, so the drawing cache is built
     * and released there, and the sticker edit mode is switched on only for the capture.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Sticker edit mode is set on the main thread before the drawing cache is built, so
            // the snapshot is drawn in that mode; onPostExecute turns it back off.
            stickerView.setEditMode(true);
            captureLayout.buildDrawingCache();
        }

        @Override
        public File doInBackground(File... params) {
            // Returns the cache built in onPreExecute; no view drawing happens on this background
            // thread.
            Bitmap drawingCache = captureLayout.getDrawingCache();
            // Files go to a folder named after the app string in external storage, each named by
            // the time of saving in yyyyMMdd_HHmmss form plus ".png".
            String root = Environment.getExternalStorageDirectory().toString() + File.separator + getResources().getString(R.string.app_name) + File.separator;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timestamp = dateFormat.format(new Date());
            File imageFile = new File(root, timestamp + ".png");
            File folder = new File(root);
            // mkdir creates only the last folder, which is enough because the storage root already
            // exists.
            if (!folder.exists()) {
                folder.mkdir();
            }
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                // PNG is lossless, so the quality value 100 has no effect. A false return from
                // compress is turned into an exception so it takes the same cleanup path as a
                // write error.
                if (!drawingCache.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    throw new IOException("The image was not written");
                }
                outputStream.flush();
            } catch (Exception e) {
                // A part-written file would be listed among the creations, so it goes, and
                // onPostExecute tells the user instead of showing the save dialog.
                imageFile.delete();
                return null;
            }
            // Constants.imagePath is set once the file is written, and showSaveDialog then loads
            // from that path.
            Constants.imagePath = imageFile.getAbsolutePath();
            return imageFile;
        }

        @Override
        public void onPostExecute(File file) {
            // Runs on both success and failure: the progress dialog closes, the drawing cache is
            // released and sticker edit mode is turned back off before the null check.
            progressDialog.dismiss();
            captureLayout.setDrawingCacheEnabled(false);
            stickerView.setEditMode(false);
            if (file == null) {
                Toast.makeText(activity, "Image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // Scanning adds the new file to the media index so gallery apps can list it;
            // EditFrameScanListener receives the scan callback.
            MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new EditFrameScanListener(this));

            showSaveDialog();
        }
    }

    /**
     * Loads the saved image into the completion dialog.
     */
    public final void showSaveDialog() {
        // The dialog can be cancelled, and its button is wired to SaveImageClickListener together
        // with the dialog instance.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_save_image);
        dialog.setCancelable(true);

        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView);
        Button btnSave = (Button) dialog.findViewById(R.id.btn_save);

        // Reads the path that doInBackground stored, so this must run only after a successful
        // save.
        imageView.setImageURI(Uri.parse(Constants.imagePath));
        btnSave.setOnClickListener(new SaveImageClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Posts the keyboard task to the main thread.
     */
    public void showKeyboardLater() {
        // Posting defers KeyboardShowTask until the current layout pass has finished, after the
        // text tab was made visible.
        new Handler().post(new KeyboardShowTask(this));
    }

    /**
     * Finds the views and sets up the tool lists.
     */
    public final void bindViews() {
        // Views are found first, and the frame, filter, sticker, font and color lists are each
        // given a layout manager and an adapter from Catalog. The sticker grid starts with the
        // first category's stickers, matching the menu's default entry.
        frameImageView = (ImageView) findViewById(R.id.imageView);
        rateImageView = (ImageView) findViewById(R.id.imgRate);
        adImageView = (ImageView) findViewById(R.id.imgAd);
        imageContainer = (RelativeLayout) findViewById(R.id.relImage);
        captureLayout = (RelativeLayout) findViewById(R.id.layCapture);
        fabRevealLayout = (FABRevealLayout) findViewById(R.id.fab_reveal_layout);
        closeButton = (LinearLayout) findViewById(R.id.layClose);
        imageButton = (LinearLayout) findViewById(R.id.layImage);
        frameButton = (LinearLayout) findViewById(R.id.layFrame);
        saveButton = (LinearLayout) findViewById(R.id.laySave);
        filterButton = (LinearLayout) findViewById(R.id.layFilter);
        stickerButton = (LinearLayout) findViewById(R.id.laySticker);
        textButton = (LinearLayout) findViewById(R.id.layText);
        menuTab = (LinearLayout) findViewById(R.id.layMenuTab);
        saveFab = (FloatingActionButton) findViewById(R.id.fabSave);

        closeButton.setOnClickListener(this);

        frameButton.setOnClickListener(this);

        filterButton.setOnClickListener(this);

        stickerButton.setOnClickListener(this);

        textButton.setOnClickListener(this);

        frameTab = (LinearLayout) findViewById(R.id.layFrameTab);
        frameRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewFrame);
        frameRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        frameAdapter = new FrameAdapter(activity, Catalog.frames());
        frameRecyclerView.setAdapter(frameAdapter);

        filterTab = (LinearLayout) findViewById(R.id.layFilterTab);
        filterRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewFilter);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter(activity, Catalog.filters(activity));
        filterRecyclerView.setAdapter(filterAdapter);

        stickerTab = (LinearLayout) findViewById(R.id.layStickerTab);
        stickerView = (StickerView) findViewById(R.id.stickerView);
        stickerMenuRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewStickerMenu);
        stickerMenuRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        stickerMenuAdapter = new StickerMenuAdapter(activity, Catalog.stickerCategories());
        stickerMenuRecyclerView.setAdapter(stickerMenuAdapter);
        stickerRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewSticker);
        // Five sticker thumbnails per row.
        stickerRecyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        stickerBitmaps.clear();
        stickerBitmaps = Catalog.stickers(activity, Catalog.stickerCategories().get(0).getFolder());
        stickerAdapter = new StickerAdapter(activity, stickerBitmaps);
        stickerRecyclerView.setAdapter(stickerAdapter);

        colorPanel = (RelativeLayout) findViewById(R.id.relColor);
        textTab = (LinearLayout) findViewById(R.id.layTextTab);
        textEdit = (EditText) findViewById(R.id.editText);
        fontTypeLayout = (LinearLayout) findViewById(R.id.layFontType);
        colorButton = (LinearLayout) findViewById(R.id.layColor);
        doneButton = (LinearLayout) findViewById(R.id.layDone);

        fontRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewFont);
        fontRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        fontAdapter = new FontAdapter(activity, Catalog.fonts());
        fontRecyclerView.setAdapter(fontAdapter);

        colorRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewColor);
        fastScroller = (VerticalRecyclerViewFastScroller) findViewById(R.id.fastScroller);
        sectionIndicator = (SectionTitleIndicator) findViewById(R.id.sectionTitleIndicator);
        colorAdapter = new ColorAdapter(activity, new ColorPalette());
        colorRecyclerView.setAdapter(colorAdapter);
        fastScroller.setRecyclerView(colorRecyclerView);
        // The fast scroller follows the color list through its scroll listener, and the section
        // indicator shows as the list is dragged.
        colorRecyclerView.setOnScrollListener(fastScroller.getOnScrollListener());
        fastScroller.setSectionIndicator(sectionIndicator);
        // The color list has no layout manager yet at this point, so this sets a vertical
        // LinearLayoutManager and scrolls to position 0.
        resetLayoutManager(colorRecyclerView);
    }

    /**
     * Starts the icon animations and sets the click listeners.
     */
    public final void setupAnimationsAndListeners() {
        // Both icons animate from the start: the rate icon rotates and the ad icon flips over 1500
        // ms. The remaining buttons and the sticker view get their dedicated listener classes,
        // each given this activity.
        Animation rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate);
        rateImageView.startAnimation(rotateAnimation);

        ObjectAnimator flipAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(activity, R.animator.flip);
        flipAnimator.setTarget(adImageView);
        flipAnimator.setDuration(1500L);
        flipAnimator.start();

        adImageView.setOnClickListener(new ShareAppClickListener(this));

        rateImageView.setOnClickListener(new MoreAppsClickListener(this));

        saveFab.setOnClickListener(new SaveFabClickListener(this));

        imageButton.setOnClickListener(new ChooseImageClickListener(this));

        saveButton.setOnClickListener(new SaveButtonClickListener(this));

        stickerView.setStickerListener(new StickerEditListener(this));

        doneButton.setOnClickListener(new ApplyTextClickListener(this));


        fontTypeLayout.setOnClickListener(new ShowFontListClickListener(this));

        colorButton.setOnClickListener(new ShowColorPanelClickListener(this));
    }

    /**
     * Listens for reveal changes of the fab layout.
     */
    public final void setupRevealListener(FABRevealLayout fabRevealLayout) {
        // RevealChangeListener gets this activity, so reveal changes of the fab layout can act on
        // the editor.
        fabRevealLayout.setOnRevealChangeListener(new RevealChangeListener(this));
    }

    /**
     * Applies the selected frame and resets the editor tabs.
     */
    public final void resetEditor() {
        // Unlike applyFrame, this reads Constants.selectedFrameIndex with no minus-one offset.
        frameImageView.setImageResource(Catalog.frames().get(Constants.selectedFrameIndex).getDrawableRes());
        setupRevealListener(fabRevealLayout);
        fabRevealLayout.revealMainView();
        saveFab.setVisibility(View.GONE);
        Constants.saveFabShown = 0;
        // The file name is fixed, so each new photo overwrites the previous one at the same path.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        // Converts 25 dp to pixels for the current density; at a density of 2.0 this gives 50 px.
        // Large screens get that side margin around the capture area, and other screens get none.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) captureLayout.getLayoutParams();
        if (ShareUtils.isLargeScreen(this)) {
            layoutParams.setMargins(padding, 0, padding, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        captureLayout.setLayoutParams(layoutParams);
        filterTab.setVisibility(View.GONE);
        stickerTab.setVisibility(View.GONE);
        textTab.setVisibility(View.GONE);
        frameTab.setVisibility(View.GONE);
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setEditMode(false);
        stickerView.setInteractive(true);
    }

    public final void setupBannerAd() {
        // The ad unit id comes from a string resource, and the banner height is fixed at 50.
        bannerAdView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAdView);
        bannerAdView.setAdListener(new BannerAdHandler(this));
        bannerAdView.loadAd();
    }

    public final void setupInterstitialAd() {
        // Created with the application context and loaded right away; showAdOrShare later checks
        // whether it has loaded.
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new InterstitialAdHandler(this));
        interstitialAd.loadAd();
    }

    public boolean isNetworkAvailable() {
        // Counts a network that is still connecting as available, and returns false when there is
        // no active network at all.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * These static forwarders take the activity as a parameter and call the matching instance
     * method or return the field.
     */
    public static void goToShare(EditFrameActivity context) {
        context.showAdOrShare();
    }

    public static InterstitialAd getInterstitialAd(EditFrameActivity context) {
        return context.interstitialAd;
    }

    public static void triggerImageSourceDialog(EditFrameActivity context) {
        context.showImageSourceDialog();
    }

    public static void launchGallery(EditFrameActivity context) {
        context.openGallery();
    }

    public static void triggerRateDialog(EditFrameActivity context) {
        context.showRateDialog();
    }

    public static void triggerSaveDialog(EditFrameActivity context) {
        context.showSaveDialog();
    }

    public static void applyMenuOption(EditFrameActivity context, int index) {
        context.showTab(index);
    }

    /**
     * Replaces the layout manager while keeping the first fully visible position.
     */
    public void resetLayoutManager(RecyclerView recyclerView) {
        // Keeps the first completely visible position of an existing LinearLayoutManager; with
        // none set, the list returns to position 0. The old manager must be a LinearLayoutManager
        // for the cast to work.
        int index = 0;
        if (recyclerView.getLayoutManager() != null) {
            index = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.scrollToPosition(index);
    }

    /**
     * Asks whether to take a photo or pick one from the gallery.
     */
    public final void showImageSourceDialog() {
        // PhotoSourceClickListener receives the same three labels shown in the list, so the order
        // of the options matters to it.
        CharSequence[] sources = {"Take Photo", "Choose From Gallery", "Cancel"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("Select Option");
        dialog.setItems(sources, new PhotoSourceClickListener(this, sources));
        dialog.show();
    }

    @Override
    public void onFrameSelected(int index) {
        // The adapter position goes unchanged to applyFrame, which treats position 0 as no frame.
        applyFrame(index);
    }
}
