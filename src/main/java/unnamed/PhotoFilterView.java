package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows the photo in the photo area, and the filtered photo once one is set.
 */
public class PhotoFilterView extends ImageView {

    public PhotoFilterView(Context context, Bitmap bitmap) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the bitmap to fill the view exactly, so the photo's aspect ratio is not
        // kept.
        setScaleType(ScaleType.FIT_XY);
        setImageBitmap(bitmap);
    }

    public void setFilteredBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
