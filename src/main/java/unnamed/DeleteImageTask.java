/*
 * Runnable that deletes one saved image. It finds the MediaStore row whose DATA column equals the
 * path and deletes that row. It then drops the path at the given position from the adapter's list,
 * refreshes the list, and updates the creation count, showing the empty view when nothing is left.
 */
package unnamed;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.MyCreationActivity;

public class DeleteImageTask implements Runnable {
    public final CreationAdapter adapter;
    public final String imagePath;
    public final int position;

    public DeleteImageTask(CreationAdapter adapter, String imagePath, int position) {
        this.adapter  = adapter;
        this.imagePath = imagePath;
        this.position = position;
    }

    @Override
    public void run() {
        String[] projection = {MediaStore.Images.Media._ID};

        String[] fileArgs = {imagePath};
        // The path is passed as a bound selection argument and is matched exactly against the
        // stored file path.
        Cursor cursor = adapter.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.DATA + " = ?", fileArgs, null);
        // When no row matches, nothing is deleted and the list is left as it is.
        if (cursor.moveToFirst()) {
            adapter.activity.getContentResolver().delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))), null, null);
            // Removes by index, so the position must still point at this path when the task runs.
            adapter.paths.remove(position);
            adapter.notifyDataSetChanged();
            ((MyCreationActivity) adapter.activity).updateCreationCount(adapter.paths.size());
            // The empty view is shown only once the last item is gone.
            if (adapter.paths.size() == 0 && (adapter.activity instanceof MyCreationActivity)) {
                ((MyCreationActivity) adapter.activity).showEmptyView();
            }
        }
        cursor.close();
    }
}
