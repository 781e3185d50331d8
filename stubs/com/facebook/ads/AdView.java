// Stand-in for the ad network's SDK (no network): a banner whose load succeeds at once with a blank ad
// of the banner's height.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public void destroy() {
        removeAllViews();
    }
}
