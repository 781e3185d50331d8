// Stand-in for the fast scroller library: a vertical bar beside a list. Touching it scrolls the list to
// that share of its items; scrolling the list tells the section indicator the progress and, when the
// adapter is a SectionIndexer, the section of the first item shown.
package xyz.danoz.recyclerviewfastscroller.vertical;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.SectionIndexer;

import xyz.danoz.recyclerviewfastscroller.sectionindicator.SectionIndicator;

/**
 * This stub draws nothing and has no draggable handle. The library instead inflates a bar with a
 * handle and moves the handle as the list scrolls. Here, only touches on the view and the scroll
 * listener take effect.
 */
public class VerticalRecyclerViewFastScroller extends FrameLayout {
    private RecyclerView recyclerView;
    private SectionIndicator sectionIndicator;

    public VerticalRecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setSectionIndicator(SectionIndicator sectionIndicator) {
        this.sectionIndicator = sectionIndicator;
    }

    public RecyclerView.OnScrollListener getOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(com.android.internal.widget.RecyclerView view, int dx, int dy) {
                int range = view.computeVerticalScrollRange() - view.computeVerticalScrollExtent();
                float progress = range > 0 ? view.computeVerticalScrollOffset() / (float) range : 0;
                showSection(progress, view.getChildCount() > 0 ? view.getChildAdapterPosition(view.getChildAt(0)) : 0);
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = recyclerView.getAdapter().getItemCount();
        if (count == 0 || getHeight() == 0) {
            return false;
        }
        float progress = Math.max(0, Math.min(1, event.getY() / getHeight()));
        int position = Math.round(progress * (count - 1));
        recyclerView.scrollToPosition(position);
        showSection(progress, position);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void showSection(float progress, int position) {
        if (sectionIndicator == null) {
            return;
        }
        sectionIndicator.setProgress(progress);
        if (recyclerView.getAdapter() instanceof SectionIndexer && position >= 0) {
            SectionIndexer indexer = (SectionIndexer) recyclerView.getAdapter();
            sectionIndicator.setSection(indexer.getSections()[indexer.getSectionForPosition(position)]);
        }
    }
}
