/*
 * Click listener for a frame in the frame list. It stores the clicked position in the shared
 * Constants.selectedFrameIndex and then starts EditFrameActivity, so the index is in place before
 * the editor launches.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

public class FrameItemClickListener implements View.OnClickListener {
    public final FrameListAdapter adapter;
    public final int position;

    public FrameItemClickListener(FrameListAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Constants.selectedFrameIndex = position;
        adapter.activity.startActivity(new Intent(adapter.activity, EditFrameActivity.class));
    }
}
