/*
 * Click listener that opens the editor's image source dialog through EditFrameActivity's static
 * helper, passing the activity it was built with.
 */
package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

public class ChooseImageClickListener implements View.OnClickListener {
    public final EditFrameActivity activity;

    public ChooseImageClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditFrameActivity.triggerImageSourceDialog(activity);
    }
}
