/*
 * Click handler for one font cell that calls the adapter's listener with the position fixed when
 * the handler was built.
 */
package unnamed;

import android.view.View;

/**
 * Hands the tapped font cell's position to the activity.
 */
public class FontItemClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;

    public FontItemClickListener(FontAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // adapter.listener must be set before the first tap.
        adapter.listener.onFontSelected(position);
    }
}
