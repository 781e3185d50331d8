package unnamed;

import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Shares one saved creation.
 */
public class ShareCreationClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final Uri uri;

    public ShareCreationClickListener(CreationAdapter adapter, Uri uri) {
        this.adapter = adapter;
        this.uri     = uri;
    }

    /**
     * A uri with a scheme would make a File outside the provider's roots, and getUriForFile would
     * throw.
     */
    @Override
    public void onClick(View v) {
        // The uri holds the creation's plain file path.
        ShareUtils.shareImage(adapter.activity, new File(uri.toString()));
    }
}
