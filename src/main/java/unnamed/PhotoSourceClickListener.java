/*
 * Dialog item listener for the photo source choice. It matches the chosen label by text: a photo
 * request asks for camera permission, a gallery choice launches the gallery, and cancel only
 * closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

public class PhotoSourceClickListener implements DialogInterface.OnClickListener {
    public final EditFrameActivity activity;
    public final CharSequence[] options;

    public PhotoSourceClickListener(EditFrameActivity activity, CharSequence[] options) {
        this.activity = activity;
        this.options  = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // `which` indexes the options array, so it must be the same array the dialog shows; a
        // label other than these three leaves the dialog open.
        if (options[which].equals("Take Photo")) {
            dialog.dismiss();
            activity.requestCameraPermission();
        } else if (options[which].equals("Choose From Gallery")) {
            dialog.dismiss();
            EditFrameActivity.launchGallery(activity);
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
