/*
 * Finds the entry screen by resolving a MAIN/LAUNCHER intent limited to this package, so no
 * activity class is named in the test. It then builds that class by reflection with setup(), which
 * takes it through create, start and resume. printTexts walks the view tree depth first. The frame
 * count comes from the adapter of the recyclerView, and the snapshot is drawn from the decor view
 * at its laid-out size.
 */
package tech.ixnonix.photoframe.romanticlovephotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * The start command, `mvn test -Dtest=Start`: runs the screen that the manifest's MAIN/LAUNCHER intent
 * names in Robolectric, prints its visible texts and the number of frames it lists, and writes a
 * picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // asSubclass throws ClassCastException when the resolved name is not an Activity. If
        // resolveActivity finds no match it returns null, and the test then ends with a
        // NullPointerException.
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + info.activityInfo.name);
        printTexts(screen);
        System.out.println("Frames listed: " + ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // FileOutputStream does not create folders, so target must already exist.
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }

    private static void printTexts(View view) {
        // isShown skips any text inside a hidden or gone ancestor.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
