/*
 * Click listener that opens the more-apps page through ShareUtils, using the editor's activity
 * reference.
 */
package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

public class MoreAppsClickListener implements View.OnClickListener {
    public final EditFrameActivity activity;

    public MoreAppsClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareUtils.openMoreApps(activity.activity);
    }
}
