package unnamed;

import android.graphics.ColorMatrix;

/**
 * A filter: its picture in the filter list and the colour effect it applies.
 */
public class FilterItem {
    public final int imageResId;
    public final ColorMatrix effect;

    public FilterItem(int imageResId, ColorMatrix effect) {
        this.imageResId = imageResId;
        this.effect     = effect;
    }

    public int getImageResId() {
        return imageResId;
    }

    /**
     * Returns the stored matrix itself, so changing it changes this filter for every later use.
     */
    public ColorMatrix getEffect() {
        return effect;
    }
}
