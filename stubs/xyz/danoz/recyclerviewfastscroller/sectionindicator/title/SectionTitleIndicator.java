// Stand-in for the fast scroller library: the base of a section indicator that shows a title and
// moves down its parent as the list scrolls.
package xyz.danoz.recyclerviewfastscroller.sectionindicator.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import xyz.danoz.recyclerviewfastscroller.sectionindicator.SectionIndicator;

public abstract class SectionTitleIndicator<T> extends TextView implements SectionIndicator<T> {

    public SectionTitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setProgress(float progress) {
        setTranslationY(progress * (((View) getParent()).getHeight() - getHeight()));
    }

    public void setTitleText(String title) {
        setText(title);
    }
}
