package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A sticker that draws a drawable, usually a sticker bitmap, at its intrinsic size.
 */
public class DrawableSticker extends Sticker {
    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        // The drawable's intrinsic size is the sticker's unscaled size, which addSticker uses. A
        // drawable without one reports -1.
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        drawBase(canvas);
        canvas.restore();
    }
}
