/*
 * Listener for the editor's interstitial ad. Each time an ad is dismissed, it loads another one so
 * a fresh ad is ready for the next show. Errors are logged with message and code, and other events
 * are ignored.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

public class InterstitialAdHandler implements InterstitialAdListener {
    public final EditFrameActivity activity;

    public InterstitialAdHandler(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloads through the activity's static accessor, so the same interstitial instance is
        // refilled.
        EditFrameActivity.getInterstitialAd(activity).loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
