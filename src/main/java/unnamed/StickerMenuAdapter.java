/*
 * Lists the sticker category names as text cells, gives one chosen category a white background and
 * passes taps to the hosting activity. The activity is cast to the click interface in the
 * constructor. Each cell reports its adapter position when tapped. Taps alone never move the
 * highlight: it changes only through setSelectedPosition.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

/**
 * List of the sticker categories; the chosen one is marked and tapping one hands its position to the
 * activity.
 */
public class StickerMenuAdapter extends RecyclerView.Adapter<StickerMenuAdapter.MenuViewHolder> {
    public Activity activity;
    public ArrayList<StickerCategoryItem> categories;
    public OnMenuItemClickListener listener;
    /**
     * Starts at 0, so the first category is highlighted before any choice is made. Binding
     * compares each row index against this value.
     */
    public int selectedPosition = 0;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    public StickerMenuAdapter(Activity activity, ArrayList<StickerCategoryItem> categories) {
        this.activity   = activity;
        this.categories = categories;
        // The activity must implement OnMenuItemClickListener.
        listener        = (OnMenuItemClickListener) activity;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;

        public MenuViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.textView);
            nameText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onMenuItemClick(getAdapterPosition());
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row because both the old and the new highlighted rows need their
        // background redrawn. A position outside the list leaves no row white.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MenuViewHolder menuViewHolder, int i) {
        menuViewHolder.nameText.setText(categories.get(i).getName());
        // A plain background colour is set both ways, so a recycled cell never keeps the highlight
        // from an earlier row.
        menuViewHolder.nameText.setBackgroundColor(i == selectedPosition ? Color.WHITE : Color.TRANSPARENT);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MenuViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_sticker_menu, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
