/*
 * Completion callback for media scanning of a saved image; it only writes the scanned path and the
 * URI the scanner gave it to the log under the tag "ExternalStorage".
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

/**
 * Logs where the media scanner filed a saved image.
 */
public class EditFrameScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final EditFrameActivity.SaveImageTask task;

    public EditFrameScanListener(EditFrameActivity.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The URI comes from the scanner.
        Log.i("ExternalStorage", "Scanned " + path + " -> " + uri);
    }
}
