/*
 * Click handler for one creation cell that opens ViewCreationActivity at that cell. It fixes the
 * position when it is created and sends the adapter's whole path list with it, so the viewer can
 * page to neighbouring creations.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.ViewCreationActivity;

/**
 * Opens the full-screen viewer of the creations at the tapped one.
 */
public class CreationImageClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public CreationImageClickListener(CreationAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ViewCreationActivity.class);
        // Sends the full list, not just the tapped path, so the pager can move between creations.
        intent.putStringArrayListExtra(ViewCreationActivity.EXTRA_PATHS, adapter.paths);
        // Position fixed when the listener was made; it indexes the same list sent above.
        intent.putExtra(ViewCreationActivity.EXTRA_POSITION, position);
        adapter.activity.startActivity(intent);
    }
}
