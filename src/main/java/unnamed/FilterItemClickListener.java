/*
 * Click handler for one filter cell that calls the adapter's listener with the position fixed when
 * the handler was built.
 */
package unnamed;

import android.view.View;

/**
 * Hands the tapped filter cell's position to the activity.
 */
public class FilterItemClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;

    public FilterItemClickListener(FilterAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // adapter.listener must be set before the first tap.
        adapter.listener.onFilterSelected(position);
    }
}
