/*
 * RecyclerView adapter for the frame strip in the editor. Position 0 is a background item that
 * closes the frame tab when clicked. Every later position shows a frame thumbnail that goes to
 * FrameSelectClickListener. The hosting activity has to implement FrameSelectionListener, and
 * HideFrameTabClickListener also casts it to EditFrameActivity.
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

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
    public Activity activity;
    public ArrayList<FrameItem> frames;
    public FrameSelectionListener listener;

    public interface FrameSelectionListener {
        void onFrameSelected(int position);
    }

    public FrameAdapter(Activity activity, ArrayList<FrameItem> frames) {
        this.activity = activity;
        this.frames   = frames;
        // This cast throws ClassCastException when the activity does not implement
        // FrameSelectionListener.
        listener      = (FrameSelectionListener) activity;
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout backgroundLayout;
        public ImageView imageView;

        public FrameViewHolder(View itemView) {
            super(itemView);
            imageView        = (ImageView) itemView.findViewById(R.id.imageView);
            backgroundLayout = (RelativeLayout) itemView.findViewById(R.id.relBack);
        }
    }

    @Override
    public void onBindViewHolder(FrameViewHolder frameViewHolder, int i) {
        // Disables recycling, so a holder that showed a frame image is never rebound as position
        // 0, where no image is set.
        frameViewHolder.setIsRecyclable(false);

        // Position 0 shows the background item; the rest are shifted by one
        if (i == 0) {
            frameViewHolder.backgroundLayout.setVisibility(View.VISIBLE);
        } else {
            frameViewHolder.backgroundLayout.setVisibility(View.GONE);
            // Position 1 shows frames.get(0), so frame indexes are one less than adapter
            // positions.
            frameViewHolder.imageView.setImageResource(frames.get(i - 1).getImageResId());
        }

        // Passes the adapter position, offset included, so the receiver has to subtract one to
        // reach a frame.
        frameViewHolder.imageView.setOnClickListener(new FrameSelectClickListener(this, i));
        // This listener is set on every row, but the background layout is visible only at position
        // 0.
        frameViewHolder.backgroundLayout.setOnClickListener(new HideFrameTabClickListener(this));
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FrameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_frame, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Adds one for the background item.
        return frames.size() + 1;
    }
}
