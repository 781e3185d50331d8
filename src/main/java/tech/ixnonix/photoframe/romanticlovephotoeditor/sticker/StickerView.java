/*
 * Lays stickers over the child views and lets the user select, move, pinch-scale, rotate, flip and
 * delete them. Touch starts in onInterceptTouchEvent, which takes over a press only when it lands
 * on a handle or a sticker, so other presses reach the children. onTouchEvent then picks the
 * action with hit and stickerAt. dispatchDraw paints the children first, then the stickers in list
 * order, then the selected one's outline and handles. The list order, the selection in current and
 * the gesture fields are shared by drawing, hit-testing and touch handling, and each change ends
 * in invalidate so the next frame shows it.
 */
package tech.ixnonix.photoframe.romanticlovephotoeditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.Sticker;

/**
 * Holds the photo and frame and draws stickers over them; the selected one gets a border, a
 * delete handle (top-left) and a flip handle (bottom-right).
 */
public class StickerView extends FrameLayout {
    /**
     * Order sets both drawing and hit-testing: later entries are painted over earlier ones, and
     * stickerAt searches from the end, so the sticker on top wins a tap.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Copy of the sticker's matrix taken when the second finger comes down; every pinch move
     * starts again from it.
     */
    public final Matrix startMatrix = new Matrix();
    /**
     * Handle size, 12 density-independent pixels in screen pixels (24 on a density-2 screen); the
     * same value draws the handles and tests taps on them.
     */
    public final float radius;
    /**
     * The selected sticker, or null when none is selected; only it gets the outline and handles,
     * and the handle hit-test uses only its corners.
     */
    public Sticker current;
    public StickerListener listener;
    /**
     * moving is set only when a press starts on a sticker body, and it gates dragging and
     * pinching; editMode hides the outline and handles.
     */
    public boolean editMode, moving, interactive = true;
    /**
     * lastX and lastY hold the previous event's position for drag deltas; the other four describe
     * the two fingers when the pinch began.
     */
    public float lastX, lastY, startDistance, startAngle, midX, midY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        radius = 12 * getResources().getDisplayMetrics().density;
    }

    /**
     * Hides the border and handles while true, e.g. while the image is saved.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        invalidate();
    }

    /**
     * When false, touches are ignored and left to the children.
     */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setStickerListener(StickerListener listener) {
        this.listener = listener;
    }

    /**
     * Centres and selects the sticker, shrunk to half the view's smaller side if larger. Before
     * layout it goes to 0,0 unscaled.
     */
    public void addSticker(Sticker sticker) {
        float w = getWidth(), h = getHeight(), sw = sticker.getWidth(), sh = sticker.getHeight();
        sticker.matrix.reset();
        if (w > 0 && h > 0) {
            // Shrinks only, never enlarges: in a 1000x800 view a 600x300 sticker gets min(1,
            // 400/600) = 0.67 and becomes 400x200, while a 200x100 one keeps scale 1.
            float scale = Math.min(1, Math.min(w, h) / 2 / Math.max(sw, sh));
            sticker.matrix.postScale(scale, scale);
            // Centres the scaled size: the 400x200 example lands at (1000-400)/2 = 300,
            // (800-200)/2 = 300.
            sticker.matrix.postTranslate((w - sw * scale) / 2, (h - sh * scale) / 2);
        }
        stickers.add(sticker);
        current = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /**
     * Redraws a sticker changed in place, keeping its position.
     */
    public void updateSticker(Sticker sticker) {
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Draws the child views first, so stickers always appear above them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // Handles are hidden while editMode is true, so an image captured in that state has no
        // outline or handles.
        if (current != null && !editMode) {
            float[] p = current.getMappedPoints();
            paint.setColor(Color.GRAY);
            // Joins the four mapped corner pairs in turn; for i = 6 the modulo wraps back to pair
            // 0, which closes the outline.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            // The red delete handle sits on corner pair 0 and the blue flip handle on corner pair
            // 2 (values 4 and 5); hit tests these same two points.
            canvas.drawCircle(p[0], p[1], radius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p[4], p[5], radius, paint);
        }
    }

    /**
     * Returns 0 on the delete handle, 4 on the flip one, -2 on a sticker, else -1.
     */
    private int hit(float x, float y) {
        if (current != null) {
            float[] p = current.getMappedPoints();
            // i takes only 0 and 4, so corner pairs 0 and 2 are tested, the delete handle first;
            // handles are checked before sticker bodies, so a handle that overlaps another sticker
            // still wins.
            for (int i = 0; i < 8; i += 4) {
                if (Math.hypot(x - p[i], y - p[i + 1]) <= radius) {
                    return i;
                }
            }
        }
        // -2 means any sticker, not only the selected one.
        return stickerAt(x, y) == null ? -1 : -2;
    }

    private Sticker stickerAt(float x, float y) {
        // Searches from the end, the reverse of drawing order, so the topmost sticker under the
        // point is returned.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes over only a press on a handle or a sticker; that press is then delivered to this
        // view's onTouchEvent, and any other press goes on to the children.
        return interactive && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && hit(event.getX(), event.getY()) != -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        int action = event.getActionMasked();
        Sticker sticker = current;
        if (!interactive) {
            return false;
        } else if (action == MotionEvent.ACTION_DOWN) {
            // hit returns 0 or 4 only when current is non-null, so sticker is non-null in those
            // two branches.
            int hit = hit(x, y);
            // Only a press on a sticker body lets later moves drag or pinch; a handle press leaves
            // moving false.
            moving = hit == -2;
            if (hit == 0) {
                // The deleted sticker is cleared from the selection, and moving is false, so the
                // rest of this gesture does nothing.
                stickers.remove(sticker);
                current = null;
                if (listener != null) {
                    listener.onStickerRemoved(sticker);
                }
            } else if (hit == 4) {
                sticker.flipped = !sticker.flipped;
                if (listener != null) {
                    listener.onStickerFlipped(sticker);
                }
            } else if ((current = stickerAt(x, y)) != null) {
                // Moving it to the end of the list draws it on top.
                stickers.remove(current);
                // The tapped sticker becomes both selected and topmost.
                stickers.add(current);
                if (listener != null) {
                    listener.onStickerTouched(current);
                    listener.onStickerSelected(current);
                }
            } else {
                // An empty tap has already set current to null, so this redraw removes the
                // outline; returning false drops the rest of the gesture.
                invalidate();
                return false;
            }
        } else if (action == MotionEvent.ACTION_POINTER_DOWN && moving) {
            // Runs only when the first finger started on a sticker; a third finger takes a new
            // snapshot from pointers 0 and 1.
            startMatrix.set(sticker.matrix);
            startDistance = distance(event);
            startAngle = angle(event);
            // The pivot stays fixed at the fingers' first midpoint for the whole pinch.
            midX = (event.getX(0) + event.getX(1)) / 2;
            midY = (event.getY(0) + event.getY(1)) / 2;
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            // Lifting any finger ends the gesture.
            moving = false;
        } else if (action == MotionEvent.ACTION_MOVE && moving) {
            if (event.getPointerCount() == 1) {
                // Moves by the change since the previous event; lastX and lastY were set by the
                // press, so the first move is measured from the press point.
                sticker.matrix.postTranslate(x - lastX, y - lastY);
                if (listener != null) {
                    listener.onStickerDragged(sticker);
                }
            } else if (startDistance > 0) {
                // Measured from where the second finger came down
                float scale = distance(event) / startDistance;
                // Starting from the snapshot each time stops errors from compounding: fingers 100
                // px apart at the start and 150 px now give scale 1.5 of the original, not of the
                // last frame.
                sticker.matrix.set(startMatrix);
                sticker.matrix.postScale(scale, scale, midX, midY);
                // The turn is the change in the finger line's angle, e.g. from 10 to 40 degrees
                // gives 30 degrees about the same pivot.
                sticker.matrix.postRotate(angle(event) - startAngle, midX, midY);
                if (listener != null) {
                    listener.onStickerZoomed(sticker);
                    listener.onStickerRotated(sticker);
                }
            }
        }
        // Recorded after every handled event, including the press and finger changes.
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    private static float distance(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1; it is called only while at least two
        // pointers are down.
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        double dy = event.getY(1) - event.getY(0);
        // Direction of the line from pointer 0 to pointer 1, in degrees between -180 and 180.
        return (float) Math.toDegrees(Math.atan2(dy, event.getX(1) - event.getX(0)));
    }

    /**
     * Receives sticker events from the view.
     */
    public interface StickerListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerTouched(@NonNull Sticker sticker);

        void onStickerSelected(@NonNull Sticker sticker);

        void onStickerDragged(@NonNull Sticker sticker);

        void onStickerZoomed(@NonNull Sticker sticker);

        void onStickerRotated(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerRemoved(@NonNull Sticker sticker);
    }
}
