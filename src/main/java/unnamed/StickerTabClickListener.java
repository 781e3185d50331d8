package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

/**
 * Switches the editor menu to option 3, the same as the text tab.
 */
public class StickerTabClickListener implements View.OnClickListener {
    public final EditFrameActivity activity;

    public StickerTabClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditFrameActivity.applyMenuOption(activity, 3);
    }
}
