package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * An item on the sticker view. Its matrix maps sticker space (0..width, 0..height) to the view;
 * flipping mirrors it around its centre.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    public boolean flipped;
    public Drawable drawable;

    public abstract int getWidth();

    public abstract int getHeight();

    public Drawable getDrawable() {
        return drawable;
    }

    public Sticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    /**
     * Draws the sticker in view coordinates.
     */
    public abstract void draw(Canvas canvas);

    /**
     * Saves the canvas, enters sticker space and draws the drawable there; callers restore.
     */
    protected void drawBase(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            // Mirrors in sticker space around the centre line; a 200-wide sticker mirrors around x
            // = 100.
            canvas.scale(-1, 1, getWidth() / 2f, getHeight() / 2f);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
    }

    /**
     * Tells whether a point in view coordinates lies on the sticker.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] p = {x, y};
        // A matrix scaled to zero has no inverse, so no point counts as on the sticker.
        if (!matrix.invert(inverse)) {
            return false;
        }
        inverse.mapPoints(p);
        // The flip is ignored here, as mirroring around the centre maps the box onto itself.
        return p[0] >= 0 && p[0] <= getWidth() && p[1] >= 0 && p[1] <= getHeight();
    }

    /**
     * Returns the corners top-left, top-right, bottom-right, bottom-left as x, y view points.
     */
    public float[] getMappedPoints() {
        float w = getWidth(), h = getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }
}
