/*
 * Ad listener for a banner on the edit screen. It logs load failures with their message and code,
 * and ignores load, click and impression events.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

public class BannerAdHandler implements AdListener {
    public final EditFrameActivity activity;

    public BannerAdHandler(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The failure is only logged; no retry is started here.
        Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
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
