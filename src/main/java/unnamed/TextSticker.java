package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A sticker that draws wrapped text over a background drawable in a 200dp x 100dp box.
 */
public class TextSticker extends Sticker {
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final float dp;
    public String text = "";
    public Layout.Alignment align = Layout.Alignment.ALIGN_CENTER;
    public StaticLayout layout;

    public TextSticker(Context context) {
        dp = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getWidth() {
        return (int) (200 * dp);
    }

    @Override
    public int getHeight() {
        return (int) (100 * dp);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextAlign(Layout.Alignment align) {
        this.align = align;
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public int getTextColor() {
        return paint.getColor();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    /**
     * Lays the text out inside an 8dp padding, shrinking it from 40dp in 1dp steps until it fits
     * (8dp at least). Call after the other properties are set.
     */
    public void layoutText() {
        // Starts at 40dp and drops 1dp per try; at density 2 that is 80px down to at least 16px.
        for (float size = 40 * dp; ; size -= dp) {
            paint.setTextSize(size);
            // 184dp is the 200dp box width less 8dp padding on each side.
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, (int) (184 * dp))
                    .setAlignment(align).build();
            // 84dp is the 100dp height less both paddings; at the 8dp floor the text may still be
            // taller.
            if (layout.getHeight() <= 84 * dp || size <= 8 * dp) {
                break;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The layout is built only once here; the setters do not rebuild it, so call layoutText
        // after changing them.
        if (layout == null) {
            layoutText();
        }
        drawBase(canvas);
        // The text block is centred vertically.
        canvas.translate(8 * dp, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        // Balances the save made in drawBase.
        canvas.restore();
    }
}
