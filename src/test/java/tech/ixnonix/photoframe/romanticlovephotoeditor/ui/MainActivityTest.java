/*
 * Checks the two ways out of the home screen. Tapping a frame cell must produce an intent that the
 * editor accepts and that makes it load the matching frame. The creations button must start the
 * creations list. Robolectric's shadow catches each started intent, and the test hands it to the
 * next activity itself.
 */
package tech.ixnonix.photoframe.romanticlovephotoeditor.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void aTappedFrameOpensTheEditorWithItAndTheButtonOpensTheCreations() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView frames = (RecyclerView) main.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the list lay out its cells. Three are attached, and the one at
        // position 2 is tapped.
        assertEquals(3, frames.getChildCount());
        frames.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageView).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        EditFrameActivity editor = Robolectric.buildActivity(EditFrameActivity.class, intent).setup().get();
        // The top-left pixel of the loaded frame bitmap shows which frame the editor received.
        assertEquals(0xFF1E88E5, ((BitmapDrawable) editor.frameImageView.getDrawable()).getBitmap().getPixel(0, 0));

        main.findViewById(R.id.btnCreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
