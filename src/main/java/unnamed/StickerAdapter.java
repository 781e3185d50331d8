/*
 * Shows one category's sticker bitmaps as a grid of image cells and reports taps back to the
 * hosting activity. The constructor casts the activity to the click interface, so the activity is
 * also the listener. Each view holder reports a click on its image as its adapter position, which
 * is an index into the same list that binding reads the bitmaps from.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

/**
 * Grid of the stickers of one category; tapping one hands its index to the activity.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    public Activity activity;
    public ArrayList<Bitmap> stickers;
    public OnStickerClickListener listener;

    public interface OnStickerClickListener {
        void onStickerClick(int index);
    }

    /**
     * The cast below throws ClassCastException here, at construction, when the activity lacks the
     * interface, instead of failing on the first tap.
     */
    public StickerAdapter(Activity activity, ArrayList<Bitmap> stickers) {
        this.activity = activity;
        this.stickers = stickers;
        // The activity must implement OnStickerClickListener.
        listener      = (OnStickerClickListener) activity;
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public StickerViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the cell's current place in the list, so the index passed
            // on matches stickers even after cells are recycled.
            listener.onStickerClick(getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(StickerViewHolder stickerViewHolder, int i) {
        stickerViewHolder.imageView.setImageBitmap(stickers.get(i));
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StickerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_sticker, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, so when that list changes the adapter must be
        // notified before the grid shows it.
        return stickers.size();
    }
}
