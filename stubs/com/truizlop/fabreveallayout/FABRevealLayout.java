// Stand-in for the reveal layout library: of its two child views it shows the main one
// (revealMainView()) or the secondary one (revealSecondaryView()), and tells its listener when the
// shown one changes.
package com.truizlop.fabreveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class FABRevealLayout extends RelativeLayout {
    private OnRevealChangeListener listener;

    public interface OnRevealChangeListener {
        void onMainViewAppeared(FABRevealLayout fabRevealLayout, View mainView);

        void onSecondaryViewAppeared(FABRevealLayout fabRevealLayout, View secondaryView);
    }

    public FABRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRevealChangeListener(OnRevealChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the main view. */
    public void revealMainView() {
        reveal(getChildAt(0), getChildAt(1), true);
    }

    /** Shows the secondary view. */
    public void revealSecondaryView() {
        reveal(getChildAt(1), getChildAt(0), false);
    }

    private void reveal(View shown, View hidden, boolean main) {
        boolean changed = shown.getVisibility() != VISIBLE || hidden.getVisibility() != GONE;
        shown.setVisibility(VISIBLE);
        hidden.setVisibility(GONE);
        if (changed && listener != null) {
            if (main) {
                listener.onMainViewAppeared(this, shown);
            } else {
                listener.onSecondaryViewAppeared(this, shown);
            }
        }
    }
}
