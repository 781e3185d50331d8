/*
 * StickerView listener that acts only when a sticker is selected. When the selected sticker is a
 * TextSticker, it switches the editor into edit mode and opens the text tab with the font list. It
 * also loads the sticker's color, text and typeface into the activity's shared fields and text
 * field, where ApplyTextClickListener reads them back. Other stickers and all other events are
 * ignored.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.sticker.StickerView;
import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

public class StickerEditListener implements StickerView.StickerListener {
    public final EditFrameActivity activity;

    public StickerEditListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerTouched(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerZoomed(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerDragged(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerFlipped(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerRotated(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerAdded(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerRemoved(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerSelected(@NonNull Sticker sticker) {
        // Image stickers fall through, leaving the edit mode and text tab unchanged.
        if (sticker instanceof TextSticker) {
            // A text edit mode of 1 tells ApplyTextClickListener to update this sticker and not add
            // a new one.
            activity.textEditMode = 1;
            activity.editingTextSticker   = (TextSticker) sticker;
            activity.textTab.setVisibility(View.VISIBLE);
            // Shows the font list and hides the color panel, the same state
            // ShowFontListClickListener sets.
            activity.fontRecyclerView.setVisibility(View.VISIBLE);
            activity.colorPanel.setVisibility(View.GONE);

            // Copying color and typeface into the activity means an apply with no changes keeps
            // the sticker's current look.
            activity.textColor = activity.editingTextSticker.getTextColor();
            String message = activity.editingTextSticker.getText();
            activity.currentTypeface = activity.editingTextSticker.getTypeface();
            activity.textEdit.setTextColor(activity.textColor);
            activity.textEdit.setText(message);
            // Puts the cursor after the last character; for the text Love, the selection is 4.
            activity.textEdit.setSelection(message.length());
            activity.textEdit.setTypeface(activity.currentTypeface);
        }
    }
}
