package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

/**
 * Switches the editor menu to option 3.
 */
public class TextTabClickListener implements View.OnClickListener {
    public final EditFrameActivity activity;

    public TextTabClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Option 3 is the same value that StickerTabClickListener passes.
        EditFrameActivity.applyMenuOption(activity, 3);
    }
}
