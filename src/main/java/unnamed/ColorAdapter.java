/*
 * Adapter for the text-colour grid, which also serves as the fast scroller's section index. Each
 * cell's background is filled with its palette colour. The SectionIndexer methods map between
 * palette groups and positions in blocks of four. A tap looks up the cell's current position in
 * the palette and calls onTextColorSelected on the activity, which the constructor requires to
 * implement ColorSelectionListener.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

/**
 * List of the text colours; its sections are the palette's groups, which the fast scroller's indicator
 * names. Tapping a colour hands it to the activity.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> implements SectionIndexer {
    public Activity activity;
    public ColorPalette palette;
    public ColorSelectionListener listener;

    public interface ColorSelectionListener {
        void onTextColorSelected(int color);
    }

    public ColorAdapter(Activity activity, ColorPalette palette) {
        this.activity = activity;
        this.palette  = palette;
        // The activity must implement ColorSelectionListener.
        listener      = (ColorSelectionListener) activity;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ColorViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition reads the position at tap time, so a recycled holder reports its
            // current cell; position 6 gives SHADES[1][2].
            listener.onTextColorSelected(palette.getColor(getAdapterPosition()));
        }
    }

    @Override
    public void onBindViewHolder(ColorViewHolder colorViewHolder, int i) {
        // A cell is just its colour; nothing else is bound.
        colorViewHolder.itemView.setBackgroundColor(palette.getColor(i));
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_color, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return palette.size();
    }

    @Override
    public Object[] getSections() {
        // The group names serve as section labels, one per row of SHADES.
        return ColorPalette.GROUPS;
    }

    @Override
    public int getPositionForSection(int section) {
        // Section 2 starts at position 8.
        return palette.getFirstPosition(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Position 13 belongs to section 3.
        return palette.getGroup(position);
    }
}
