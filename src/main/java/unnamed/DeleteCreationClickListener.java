package unnamed;

import android.net.Uri;
import android.view.View;

/**
 * Deletes one saved creation.
 */
public class DeleteCreationClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final Uri uri;
    public final int position;

    /**
     * The uri and position are fixed when the listener is made; the position is the cell's index
     * in the adapter's list at that time.
     */
    public DeleteCreationClickListener(CreationAdapter adapter, Uri uri, int position) {
        this.adapter  = adapter;
        this.uri      = uri;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The uri holds the creation's plain file path, which the media store knows it by.
        CreationAdapter.scheduleDeleteFor(adapter, uri.toString(), position);
    }
}
