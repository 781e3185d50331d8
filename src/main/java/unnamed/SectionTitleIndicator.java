package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Names the colour group that the colour list is scrolled to.
 */
public class SectionTitleIndicator extends xyz.danoz.recyclerviewfastscroller.sectionindicator.title.SectionTitleIndicator<String> {

    /**
     * The two-argument constructor lets this view be inflated from a layout file.
     */
    public SectionTitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSection(String group) {
        setTitleText(group);
    }
}
