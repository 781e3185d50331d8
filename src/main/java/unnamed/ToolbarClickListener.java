package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

/**
 * Opens the image source dialog.
 */
public class ToolbarClickListener implements View.OnClickListener {
    public final EditFrameActivity activity;

    public ToolbarClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditFrameActivity.triggerImageSourceDialog(activity);
    }
}
