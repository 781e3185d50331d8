package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Applies a colour effect to every pixel of a source photo, into a new bitmap.
 */
public class ImageFilterProcessor {
    public Bitmap source;
    public ColorMatrix effect;

    public ImageFilterProcessor(Context context) {
    }

    public void setSource(Bitmap source) {
        this.source = source;
    }

    public void setFilter(ColorMatrix effect) {
        this.effect = effect;
    }

    /**
     * Returns the filtered copy; the source is left as it was.
     */
    public Bitmap apply() {
        // setSource and setFilter must both be called first. The result is always ARGB_8888 at the
        // source's size, and each call allocates a new bitmap.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(effect));
        // Drawn unscaled at the origin, so every source pixel passes through the colour filter
        // once.
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
