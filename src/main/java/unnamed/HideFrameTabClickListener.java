/*
 * Click listener on FrameAdapter's background item that hides the editor's frame tab. It casts the
 * adapter's activity to EditFrameActivity, so the adapter must be hosted there.
 */
package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

public class HideFrameTabClickListener implements View.OnClickListener {
    public final FrameAdapter adapter;

    public HideFrameTabClickListener(FrameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((EditFrameActivity) adapter.activity).hideFrameTabView();
    }
}
