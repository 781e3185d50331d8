/*
 * RecyclerView adapter that shows each frame's image in the frame chooser. A click goes to
 * FrameItemClickListener, which records the position and opens the editor. There is no leading
 * background item, so positions are the frame indexes themselves.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

public class FrameListAdapter extends RecyclerView.Adapter<FrameListAdapter.FrameListViewHolder> {
    public Activity activity;
    public ArrayList<FrameItem> frames;

    public class FrameListViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public FrameListViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }
    }

    public FrameListAdapter(Activity activity, ArrayList<FrameItem> frames) {
        this.activity = activity;
        this.frames   = frames;
    }

    @Override
    public void onBindViewHolder(FrameListViewHolder frameListViewHolder, int i) {
        // Uses the position directly, unlike FrameAdapter, which shifts by one.
        frameListViewHolder.imageView.setImageResource(frames.get(i).getImageResId());
        // The position given here is what the click listener stores in
        // Constants.selectedFrameIndex.
        frameListViewHolder.imageView.setOnClickListener(new FrameItemClickListener(this, i));
    }

    @Override
    public FrameListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FrameListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_frame_list, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Item count equals frame count, with no extra slot.
        return frames.size();
    }
}
