// Stand-in for the gif progress bar library: an image view that shows its image resource.
package lal.adhish.gifprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the image as a still picture; the library plays the gif.
 */
public class GifView extends ImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
