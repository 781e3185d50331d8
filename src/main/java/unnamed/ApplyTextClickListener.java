/*
 * Click handler for the text tab's apply button that turns the activity's text field into a
 * TextSticker on the sticker view. It reads the activity's shared editing state (textEditMode,
 * editingTextSticker, currentTypeface, textColor), which StickerEditListener fills when a text
 * sticker is selected. Mode 0 adds a new sticker and mode 1 restyles the selected one in place.
 */
package unnamed;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.view.View;
import android.widget.Toast;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;
import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

public class ApplyTextClickListener implements View.OnClickListener {
    public final EditFrameActivity activity;

    public ApplyTextClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty string is rejected; text made only of spaces still becomes a
        // sticker.
        if (activity.textEdit.getText().toString().equals("")) {
            Toast.makeText(activity.activity, "Please enter text", Toast.LENGTH_SHORT).show();
        } else {
            // 0 creates a new text sticker, otherwise the selected one is edited
            if (activity.textEditMode == 0) {
                activity.textSticker = new TextSticker(activity.activity);
            } else {
                activity.textSticker = activity.editingTextSticker;
            }
            // The background drawable is set on every apply, so an edited sticker gets it again
            // too.
            activity.textSticker.setDrawable(ContextCompat.getDrawable(activity.activity, R.drawable.xml_sticker_background));
            activity.textSticker.setText(activity.textEdit.getText().toString());
            activity.textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);

            // A null typeface leaves the sticker's current typeface untouched.
            if (activity.currentTypeface != null) {
                activity.textSticker.setTypeface(activity.currentTypeface);
            }

            // A color of 0 (fully transparent) is treated as unset, and the sticker is drawn
            // white.
            if (activity.textColor != 0) {
                activity.textSticker.setTextColor(activity.textColor);
            } else {
                activity.textSticker.setTextColor(Color.WHITE);
            }
            // Runs after the text, alignment, typeface and color are all set, so the layout is
            // computed from the final values.
            activity.textSticker.layoutText();

            if (activity.textEditMode == 0) {
                activity.stickerView.addSticker(activity.textSticker);
            } else {
                // In edit mode textSticker and editingTextSticker point to the same sticker; the
                // mode is then reset so the next apply adds a new one.
                activity.stickerView.updateSticker(activity.editingTextSticker);
                activity.textEditMode = 0;
            }
            // The text tab closes only after a successful apply; an empty-text toast leaves it
            // open.
            activity.textTab.setVisibility(View.GONE);
        }
    }
}
