package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

/**
 * Screen size check, sharing and the store pages.
 */
public class ShareUtils {

    public static boolean isLargeScreen(Context context) {
        // The mask keeps only the size bits; large and xlarge both pass, as the size values are
        // ordered.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Sends a text about the app, with its store link, to an app that the user picks.
     */
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link is built from the package name, so it follows the installed app's id.
        intent.putExtra(Intent.EXTRA_TEXT, "Frame your photos with " + activity.getString(R.string.app_name)
                + ": https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share app"));
    }

    /**
     * Sends a saved image to an app that the user picks.
     */
    public static void shareImage(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        // The file must lie under a path that the provider at AUTHORITY serves, or getUriForFile
        // throws.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, StorageUris.AUTHORITY, file));
        // Without the read grant the receiving app cannot open the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share image"));
    }

    public static void openMoreApps(Activity activity) {
        openStore(activity, "search?q=pub:Ixnonix");
    }

    public static void openAppPage(Activity activity) {
        openStore(activity, "details?id=" + activity.getPackageName());
    }

    /**
     * Opens a page of the store app, or of the store's web site where no store app is installed.
     */
    public static void openStore(Activity activity, String page) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + page)));
        } catch (ActivityNotFoundException e) {
            // The same page text follows both prefixes, so it must fit the market and the web
            // form.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + page)));
        }
    }
}
