/*
 * Static lists of what the editor offers: frames, filters, fonts, sticker categories and decoded
 * sticker bitmaps. Each call builds a new list. Most filters come from colorEffect, which combines
 * a saturation change with per-channel scaling into one ColorMatrix. Sticker images are read from
 * assets at call time, one folder per category.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

/**
 * The frames, filters, fonts and stickers that the editor offers.
 */
public class Catalog {

    public static ArrayList<FrameItem> frames() {
        ArrayList<FrameItem> frames = new ArrayList<>();
        // Both FrameItem arguments use the same drawable, so the list picture and the overlay are
        // the same image.
        frames.add(new FrameItem(R.drawable.frame_rose, R.drawable.frame_rose));
        frames.add(new FrameItem(R.drawable.frame_gold, R.drawable.frame_gold));
        frames.add(new FrameItem(R.drawable.frame_sky, R.drawable.frame_sky));
        return frames;
    }

    public static ArrayList<FilterItem> filters(Context context) {
        ArrayList<FilterItem> filters = new ArrayList<>();
        // Saturation 0 with unit scales gives plain greyscale.
        filters.add(new FilterItem(R.drawable.filter_grey, colorEffect(0f, 1f, 1f, 1f)));
        // Greyscale first, then green is cut to 0.89 and blue to 0.71, which tints the grey
        // towards brown.
        filters.add(new FilterItem(R.drawable.filter_sepia, colorEffect(0f, 1f, 0.89f, 0.71f)));
        // Each colour channel becomes 255 minus its value; alpha passes through unchanged.
        filters.add(new FilterItem(R.drawable.filter_invert, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0})));
        // Saturation is kept at 1, and red, green and blue are scaled by 1.2, 1.05 and 0.8: grey
        // (100,100,100) becomes (120,105,80).
        filters.add(new FilterItem(R.drawable.filter_warm, colorEffect(1f, 1.2f, 1.05f, 0.8f)));
        return filters;
    }

    /**
     * A colour effect that sets the saturation, then scales each colour channel.
     */
    public static ColorMatrix colorEffect(float saturation, float red, float green, float blue) {
        ColorMatrix effect = new ColorMatrix();
        effect.setSaturation(saturation);
        ColorMatrix scale = new ColorMatrix();
        scale.setScale(red, green, blue, 1f);
        // postConcat applies the scale after the saturation step, so the channel scales work on
        // the already desaturated colour.
        effect.postConcat(scale);
        return effect;
    }

    public static ArrayList<FontItem> fonts() {
        ArrayList<FontItem> fonts = new ArrayList<>();
        // The second value is a file name in assets/font/, which FontItem keeps as fileName.
        fonts.add(new FontItem("Sans Bold", "DejaVuSans-Bold.ttf"));
        fonts.add(new FontItem("Serif Italic", "DejaVuSerif-Italic.ttf"));
        fonts.add(new FontItem("Mono", "DejaVuSansMono.ttf"));
        return fonts;
    }

    public static ArrayList<StickerCategoryItem> stickerCategories() {
        ArrayList<StickerCategoryItem> categories = new ArrayList<>();
        // The second value is the asset folder that stickers() reads.
        categories.add(new StickerCategoryItem("Hearts", "hearts"));
        categories.add(new StickerCategoryItem("Stars", "stars"));
        return categories;
    }

    /**
     * Decodes the sticker images in assets/stickers/ of the given category folder.
     */
    public static ArrayList<Bitmap> stickers(Context context, String folder) {
        ArrayList<Bitmap> stickers = new ArrayList<>();
        try {
            // Lists the folder's asset names and decodes each file in list order.
            for (String name : context.getAssets().list("stickers/" + folder)) {
                InputStream input = context.getAssets().open("stickers/" + folder + "/" + name);
                stickers.add(BitmapFactory.decodeStream(input));
                input.close();
            }
        } catch (IOException e) {
            // An IOException ends the loop, and the bitmaps decoded up to that point are still
            // returned.
            e.printStackTrace();
        }
        return stickers;
    }
}
