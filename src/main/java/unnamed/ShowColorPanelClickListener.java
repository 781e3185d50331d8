/*
 * Click listener that shows the color panel and hides the font list; ShowFontListClickListener
 * does the reverse, so only one of the two is visible after either click.
 */
package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

public class ShowColorPanelClickListener implements View.OnClickListener {
    public final EditFrameActivity activity;

    public ShowColorPanelClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.colorPanel.setVisibility(View.VISIBLE);
        activity.fontRecyclerView.setVisibility(View.GONE);
    }
}
