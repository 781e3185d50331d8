package unnamed;

/**
 * A frame: its picture in the lists and the drawable laid over the photo.
 */
public class FrameItem {
    public final int imageResId;
    public final int drawableRes;

    /**
     * Catalog.frames passes the same resource for both, so the list shows the overlay itself.
     */
    public FrameItem(int imageResId, int drawableRes) {
        this.imageResId  = imageResId;
        this.drawableRes = drawableRes;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getDrawableRes() {
        return drawableRes;
    }
}
