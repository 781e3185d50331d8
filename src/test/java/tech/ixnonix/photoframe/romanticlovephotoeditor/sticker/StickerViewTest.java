/*
 * Drives a 1000 x 1000 StickerView with synthetic touch events and checks where its single sticker
 * ends up and which listener callbacks fire, in what order. The listener is a dynamic proxy that
 * records each called method's name in events, so every StickerListener method is counted without
 * a hand-written class. setUp adds the sticker before each test, which is why each expected event
 * list begins with onStickerAdded.
 */
package tech.ixnonix.photoframe.romanticlovephotoeditor.sticker;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DrawableSticker;
import unnamed.Sticker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    final List<String> events = new ArrayList<>();
    StickerView view;
    Sticker sticker;

    @Before
    public void setUp() {
        view = new StickerView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 1000, 1000);
        // Every listener call, whatever its arguments, appends only the method's name.
        view.setStickerListener((StickerView.StickerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{StickerView.StickerListener.class}, (proxy, method, args) -> events.add(method.getName())));
        // A 200 x 100 sticker, centred: its corners are (400, 450) and (600, 550).
        sticker = new DrawableSticker(new BitmapDrawable(view.getResources(), Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        view.addSticker(sticker);
    }

    /** Touches the view with one finger, or two for four coordinates. */
    boolean touch(int action, float... xy) {
        // An odd number of coordinates drops the last one. Pointer ids are 0 and 1 so they match
        // the pointer indices.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The down time and event time are 0, and the x and y precision are 1. The result is
        // whatever dispatchTouchEvent reports as consumed.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    void assertTopLeft(float x, float y) {
        float[] corners = sticker.getMappedPoints();
        assertEquals(x, corners[0], 0.01);
        assertEquals(y, corners[1], 0.01);
    }

    @Test
    public void aTouchSelectsAndADragMoves() {
        touch(MotionEvent.ACTION_DOWN, 500, 500);
        touch(MotionEvent.ACTION_MOVE, 550, 520);
        assertSame(sticker, view.current);
        // The drag moves by (50, 20), so the top-left corner goes from (400, 450) to (450, 470).
        assertTopLeft(450, 470);
        assertEquals(Arrays.asList("onStickerAdded", "onStickerTouched", "onStickerSelected", "onStickerDragged"), events);
    }

    @Test
    public void twoFingersZoomAndRotateAroundTheirMidpoint() {
        touch(MotionEvent.ACTION_DOWN, 450, 500);
        // The pointer index, here 1, is packed into the action bits, so the view sees a second
        // finger go down at (550, 500) while the first stays at (450, 500).
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 450, 500, 550, 500);
        // Twice as far apart, and turned a quarter clockwise.
        touch(MotionEvent.ACTION_MOVE, 500, 400, 500, 600);
        // The finger vector goes from (100, 0) to (0, 200): a scale of 2 and a turn of +90 degrees
        // about (500, 500). The top-left offset (-100, -50) scales to (-200, -100) and turns to
        // (100, -200), which gives (600, 300).
        assertTopLeft(600, 300);
        assertTrue(events.containsAll(Arrays.asList("onStickerZoomed", "onStickerRotated")));
    }

    @Test
    public void handlesFlipAndRemoveTheSelectedSticker() {
        // The sticker is already current after addSticker. A down on its bottom-right corner flips
        // it, and a down on its top-left corner removes it. Neither fires a touch or selection
        // callback.
        touch(MotionEvent.ACTION_DOWN, 600, 550);
        assertTrue(sticker.flipped);
        touch(MotionEvent.ACTION_DOWN, 400, 450);
        assertTrue(view.stickers.isEmpty());
        assertArrayEquals(new String[]{"onStickerAdded", "onStickerFlipped", "onStickerRemoved"}, events.toArray());
    }

    @Test
    public void aTouchOnNoStickerClearsTheSelectionAndAnIdleViewIgnoresTouches() {
        assertFalse(touch(MotionEvent.ACTION_DOWN, 50, 50));
        assertNull(view.current);
        // With interaction off, a down at the sticker's centre leaves current null and records
        // nothing more.
        view.setInteractive(false);
        touch(MotionEvent.ACTION_DOWN, 500, 500);
        assertNull(view.current);
        assertEquals(Arrays.asList("onStickerAdded"), events);
    }
}
