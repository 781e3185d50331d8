/*
 * Click listener that shows the font list and hides the color panel; ShowColorPanelClickListener
 * does the reverse, so only one of the two is visible after either click.
 */
package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

public class ShowFontListClickListener implements View.OnClickListener {
    public final EditFrameActivity activity;

    public ShowFontListClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fontRecyclerView.setVisibility(View.VISIBLE);
        activity.colorPanel.setVisibility(View.GONE);
    }
}
