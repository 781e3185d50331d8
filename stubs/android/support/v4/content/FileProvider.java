// Stand-in for the support library's FileProvider: serves files of the app's files folder
// ("files/<name>") and of external storage ("external/<path>") as content:// URIs.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        String files = context.getFilesDir().getAbsolutePath();
        String path = file.getAbsolutePath();
        boolean internal = path.startsWith(files + "/");
        // Any file outside the files folder is mapped under external storage without a check,
        // unlike the library, which takes its roots from the provider's XML meta-data and throws
        // IllegalArgumentException for a file outside them.
        String base = internal ? files : Environment.getExternalStorageDirectory().getAbsolutePath();
        return new Uri.Builder().scheme("content").authority(authority)
                .path((internal ? "files" : "external") + path.substring(base.length())).build();
    }

    public File getFile(Uri uri) {
        String path = uri.getPath().substring(1);
        int slash = path.indexOf('/');
        File base = path.substring(0, slash).equals("files") ? getContext().getFilesDir() : Environment.getExternalStorageDirectory();
        return new File(base, path.substring(slash + 1));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(getFile(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
