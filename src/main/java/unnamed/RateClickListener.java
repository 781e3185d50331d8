package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

/**
 * Opens the app's store page to rate it, then goes on to share.
 */
public class RateClickListener implements View.OnClickListener {
    public final EditFrameActivity activity;

    public RateClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The rate dialog is dismissed before the store page opens, then the share step still
        // follows.
        activity.rateDialog.dismiss();
        ShareUtils.openAppPage(activity.activity);
        EditFrameActivity.goToShare(activity);
    }
}
