package unnamed;

import android.net.Uri;

/**
 * Where the camera writes its photo when external storage is not mounted: the editor's temp photo in
 * the app's files folder, served by GenericFileProvider.
 */
public class StorageUris {
    /**
     * Must match the provider authority declared in the manifest for these content uris to
     * resolve.
     */
    public static final String AUTHORITY = "tech.ixnonix.photoframe.romanticlovephotoeditor.provider";
    public static final Uri fallbackUri = Uri.parse("content://" + AUTHORITY + "/files/temp_photo.jpg");
}
