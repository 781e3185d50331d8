package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

/**
 * Saves the image through editor menu option 3, as the save fab does.
 */
public class SaveButtonClickListener implements View.OnClickListener {
    public final EditFrameActivity activity;

    public SaveButtonClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Option 3 must stay the value SaveFabClickListener passes, or the two save controls act
        // differently.
        EditFrameActivity.applyMenuOption(activity, 3);
    }
}
