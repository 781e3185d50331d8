/*
 * Handles the rate dialog's decline button: it dismisses the dialog held by the editor activity,
 * then goes on to sharing without opening the store page first.
 */
package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

/**
 * Declines to rate and goes on to share.
 */
public class RateDeclineClickListener implements View.OnClickListener {
    public final EditFrameActivity activity;

    public RateDeclineClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        EditFrameActivity.goToShare(activity);
    }
}
