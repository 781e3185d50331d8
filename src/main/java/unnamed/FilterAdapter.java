/*
 * RecyclerView adapter for the filter strip. Position 0 is a background item and every later
 * position shows a filter thumbnail. A click on any item's image goes to FilterItemClickListener
 * with the adapter position, offset included. The hosting activity has to implement
 * FilterSelectionListener.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public Activity activity;
    public ArrayList<FilterItem> filters;
    public FilterSelectionListener listener;

    public interface FilterSelectionListener {
        void onFilterSelected(int position);
    }

    public FilterAdapter(Activity activity, ArrayList<FilterItem> filters) {
        this.activity = activity;
        this.filters  = filters;
        // The constructor casts the activity, so an activity that does not implement the interface
        // throws ClassCastException here.
        listener      = (FilterSelectionListener) activity;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout backgroundLayout;
        public ImageView imageView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            imageView        = (ImageView) itemView.findViewById(R.id.imageView);
            backgroundLayout = (RelativeLayout) itemView.findViewById(R.id.relBack);
        }
    }

    @Override
    public void onBindViewHolder(FilterViewHolder filterViewHolder, int i) {
        // Keeps holders out of the recycle pool, so a holder that showed a filter image is never
        // rebound as position 0, where no image is set.
        filterViewHolder.setIsRecyclable(false);

        // Position 0 shows the background item; the rest are shifted by one
        if (i == 0) {
            filterViewHolder.backgroundLayout.setVisibility(View.VISIBLE);
        } else {
            filterViewHolder.backgroundLayout.setVisibility(View.GONE);
            // Position 3, for example, shows filters.get(2).
            filterViewHolder.imageView.setImageResource(filters.get(i - 1).getImageResId());
        }

        filterViewHolder.imageView.setOnClickListener(new FilterItemClickListener(this, i));
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FilterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_filter, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // One extra slot for the background item, so an empty filter list still gives a count of
        // 1.
        return filters.size() + 1;
    }
}
