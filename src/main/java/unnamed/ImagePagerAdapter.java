/*
 * PagerAdapter that shows one image per page, loaded from path strings parsed as URIs.
 * instantiateItem inflates a page, adds it to the container and returns the view itself as the
 * page key. isViewFromObject then matches by identity, and destroyItem removes that same view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

public class ImagePagerAdapter extends PagerAdapter {
    public Activity activity;
    public LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the one passed in.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public ImagePagerAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity   = activity;
        this.imagePaths  = imagePaths;
        // The inflater is fetched once and reused for every page.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The inflated root of adapter_image must be a LinearLayout, or the cast in destroyItem
        // throws.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.adapter_image, container, false);
        ((ImageView) view.findViewById(R.id.imageView)).setImageURI(Uri.parse(imagePaths.get(position)));
        // A PagerAdapter has to add the page to the container itself; the pager does not do it.
        container.addView(view);
        // Returning the view as its own key is what makes the identity check in isViewFromObject
        // work.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
