/*
 * RecyclerView adapter that lists saved images from a list of path strings. Each row shows the
 * image, a date and time parsed from the file name, and share and delete buttons. The delete
 * listener calls scheduleDelete, which posts a DeleteImageTask that removes the entry from the
 * same paths list and refreshes this adapter.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {
    public Activity activity;
    /**
     * Shared with DeleteImageTask, which removes entries from this list by position.
     */
    public ArrayList<String> paths;

    public CreationAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths    = paths;
    }

    public class CreationViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public ImageView imageView;
        public ImageView shareButton;
        public TextView  dateText;

        public CreationViewHolder(View itemView) {
            super(itemView);
            imageView    = (ImageView) itemView.findViewById(R.id.imageView);
            deleteButton = (ImageView) itemView.findViewById(R.id.imgDelete);
            shareButton  = (ImageView) itemView.findViewById(R.id.imgShare);
            dateText     = (TextView) itemView.findViewById(R.id.textView);
        }
    }

    @Override
    public void onBindViewHolder(CreationViewHolder creationViewHolder, int i) {
        Uri uri = Uri.parse(paths.get(i));
        creationViewHolder.imageView.setImageURI(uri);

        // The file name holds the date and time, separated by '_'
        String fileName  = paths.get(i);
        // Takes the text between the last '/' and the last '.'; a path with no '.' makes the end
        // index -1 and substring throws.
        String timestamp = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.lastIndexOf("."));
        // The name must follow yyyyMMdd_HHmmss; parts[0] is the date and parts[1] is the time.
        String[] parts   = timestamp.split("_");

        Date time = null;
        // A ParseException is only printed, and time stays null.
        try {
            time = new SimpleDateFormat("HHmmss", Locale.ENGLISH).parse(parts[1]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Uses the default locale, so a time part of 153045 shows as 03:30 PM.
        String timeText = new SimpleDateFormat("hh:mm a").format(time);

        Date date = null;
        try {
            date = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).parse(parts[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reformats the yyyyMMdd part as day/month/year.
        String dateText = new SimpleDateFormat("dd/MM/yyyy").format(date);

        creationViewHolder.dateText.setText(dateText + "\n" + timeText);

        // Each listener captures the position at bind time; after a delete, notifyDataSetChanged
        // rebinds the rows so the captured positions match the list again.
        creationViewHolder.imageView.setOnClickListener(new CreationImageClickListener(this, i));
        creationViewHolder.shareButton.setOnClickListener(new ShareCreationClickListener(this, uri));
        creationViewHolder.deleteButton.setOnClickListener(new DeleteCreationClickListener(this, uri, i));

    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_creation, parent, false);
        return new CreationViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Static entry point that forwards to the instance method.
     */
    public static void scheduleDeleteFor(CreationAdapter adapter, String imagePath, int position) {
        adapter.scheduleDelete(imagePath, position);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, such as the main thread; the task runs about 100 ms later.
     */
    public final void scheduleDelete(String imagePath, int position) {
        Handler handler = new Handler();
        handler.postDelayed(new DeleteImageTask(this, imagePath, position), 100);
    }
}
