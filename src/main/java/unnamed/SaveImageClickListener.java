/*
 * Handles a button in the save dialog. The dialog comes in apart from the activity, so this
 * listener can close it before asking the editor activity to show its rate dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

/**
 * Closes the save dialog and goes on to the rate dialog.
 */
public class SaveImageClickListener implements View.OnClickListener {
    public final EditFrameActivity activity;
    public final Dialog dialog;

    public SaveImageClickListener(EditFrameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog   = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        EditFrameActivity.triggerRateDialog(activity);
    }
}
