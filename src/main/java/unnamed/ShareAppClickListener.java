/*
 * Click listener that starts sharing the app through ShareUtils, using the editor's activity
 * reference.
 */
package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

public class ShareAppClickListener implements View.OnClickListener {
    public final EditFrameActivity activity;

    public ShareAppClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareUtils.shareApp(activity.activity);
    }
}
