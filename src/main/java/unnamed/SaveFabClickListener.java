package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

/**
 * Saves the image through editor menu option 3, as the save button does.
 */
public class SaveFabClickListener implements View.OnClickListener {
    public final EditFrameActivity activity;

    public SaveFabClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    /**
     * Changing the option here without changing SaveButtonClickListener would make the two save
     * controls differ.
     */
    @Override
    public void onClick(View v) {
        // Option 3 is the same value that SaveButtonClickListener passes.
        EditFrameActivity.applyMenuOption(activity, 3);
    }
}
