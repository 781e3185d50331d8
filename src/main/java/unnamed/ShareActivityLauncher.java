/*
 * Runnable that closes the promo dialog, starts ShareActivity and finishes the editor, then shows
 * the interstitial loaded on the editor's ad object.
 */
package unnamed;

import android.content.Intent;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;
import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.ShareActivity;

public class ShareActivityLauncher implements Runnable {
    public final EditFrameActivity activity;

    public ShareActivityLauncher(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.promoDialog.dismiss();
        activity.startActivity(new Intent(activity.activity, ShareActivity.class));
        activity.finish();
        EditFrameActivity.getInterstitialAd(activity).show();
    }
}
