/*
 * Click handler for one frame cell that calls the adapter's listener with the position fixed when
 * the handler was built.
 */
package unnamed;

import android.view.View;

/**
 * Hands the tapped frame cell's position to the activity.
 */
public class FrameSelectClickListener implements View.OnClickListener {
    public final FrameAdapter adapter;
    public final int position;

    public FrameSelectClickListener(FrameAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // adapter.listener must be set before the first tap.
        adapter.listener.onFrameSelected(position);
    }
}
