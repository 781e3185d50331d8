/*
 * RecyclerView adapter that lists fonts by name, each drawn in its own typeface loaded from the
 * app's assets. A click on a name goes to FontItemClickListener with the position. The hosting
 * activity has to implement FontSelectionListener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    public Activity activity;
    public ArrayList<FontItem> fonts;
    public FontSelectionListener listener;

    public interface FontSelectionListener {
        void onFontSelected(int position);
    }

    public FontAdapter(Activity activity, ArrayList<FontItem> fonts) {
        this.activity = activity;
        this.fonts    = fonts;
        // This cast throws ClassCastException when the activity does not implement
        // FontSelectionListener.
        listener      = (FontSelectionListener) activity;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontText;

        public FontViewHolder(View itemView) {
            super(itemView);
            fontText = (TextView) itemView.findViewById(R.id.textView);
        }
    }

    @Override
    public void onBindViewHolder(FontViewHolder fontViewHolder, int i) {
        // Builds the asset path font/<fileName>, for example font/abc.ttf. A new Typeface is
        // created on every bind, and createFromAsset throws if the asset is missing.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font" + File.separator + fonts.get(i).getFileName());
        fontViewHolder.fontText.setText(fonts.get(i).getName());
        fontViewHolder.fontText.setTypeface(typeface);
        // Unlike the frame and filter adapters, there is no leading item here, so the position
        // maps directly into fonts.
        fontViewHolder.fontText.setOnClickListener(new FontItemClickListener(this, i));
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_font, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }
}
