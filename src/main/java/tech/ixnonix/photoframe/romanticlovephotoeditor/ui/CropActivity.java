/*
 * Lets the user pick a square from the photo at Constants.imagePath and returns it through
 * Constants.capturedBitmap with RESULT_OK. onCreate decodes the file and gives the bitmap to
 * CropView, which starts with the largest centred square. Drags in the view move the square in
 * photo pixels, clamped inside the photo. The done button copies that square out and finishes.
 */
package tech.ixnonix.photoframe.romanticlovephotoeditor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import tech.ixnonix.photoframe.romanticlovephotoeditor.R;

import unnamed.Constants;

/**
 * Crops the photo at Constants.imagePath to a square that the user moves over it, and hands the
 * square back in Constants.capturedBitmap.
 */
public class CropActivity extends AppCompatActivity implements View.OnClickListener {
    public CropView cropView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap photo = BitmapFactory.decodeFile(Constants.imagePath);
        // An unreadable or missing file gives null; the activity closes before inflating the
        // layout, so the view is never given a null photo.
        if (photo == null) {
            Toast.makeText(this, "Unable to read the photo", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_crop);
        cropView = (CropView) findViewById(R.id.cropView);
        cropView.setPhoto(photo);
        findViewById(R.id.btnDone).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The result travels in a static field rather than the result intent, so the caller must
        // read Constants.capturedBitmap.
        Constants.capturedBitmap = cropView.getCroppedBitmap();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shows the photo fitted to the view, dimmed outside the crop square, which follows a drag.
     */
    public static class CropView extends View {
        public Bitmap photo;
        // The crop square, in photo pixels.
        public float left, top, side;
        public float lastX, lastY;
        public final Paint shade = new Paint();
        public final Paint border = new Paint();

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Translucent black laid over the part of the photo outside the square.
            shade.setColor(0x99000000);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(3);
            border.setColor(Color.WHITE);
        }

        public void setPhoto(Bitmap photo) {
            this.photo = photo;
            // Starts with the largest square that fits, centred: a 4000x3000 photo gives side
            // 3000, left 500, top 0.
            side = Math.min(photo.getWidth(), photo.getHeight());
            left = (photo.getWidth() - side) / 2;
            top = (photo.getHeight() - side) / 2;
            invalidate();
        }

        /** How many view pixels a photo pixel takes. */
        public float scale() {
            // Fits the whole photo in the view: a 1080x1080 view and a 4000x3000 photo give
            // min(0.27, 0.36) = 0.27.
            return Math.min(getWidth() / (float) photo.getWidth(), getHeight() / (float) photo.getHeight());
        }

        @Override
        public void onDraw(Canvas canvas) {
            float scale = scale();
            RectF shown = new RectF(0, 0, photo.getWidth() * scale, photo.getHeight() * scale);
            // Centres the fitted photo, leaving equal bars on the side with spare room.
            shown.offset((getWidth() - shown.width()) / 2, (getHeight() - shown.height()) / 2);
            canvas.drawBitmap(photo, null, shown, null);
            RectF square = new RectF(shown.left + left * scale, shown.top + top * scale,
                    shown.left + (left + side) * scale, shown.top + (top + side) * scale);
            Path outside = new Path();
            // With even-odd fill, only the area inside the photo rectangle and outside the square
            // is shaded.
            outside.setFillType(Path.FillType.EVEN_ODD);
            outside.addRect(shown, Path.Direction.CW);
            outside.addRect(square, Path.Direction.CW);
            canvas.drawPath(outside, shade);
            canvas.drawRect(square, border);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float scale = scale();
                // Converts the finger's movement from view pixels to photo pixels by dividing by
                // scale (27 view px at 0.27 is 100 photo px), then clamps left between 0 and width
                // minus side.
                left = Math.max(0, Math.min(photo.getWidth() - side, left + (event.getX() - lastX) / scale));
                top = Math.max(0, Math.min(photo.getHeight() - side, top + (event.getY() - lastY) / scale));
                invalidate();
            }
            // Updated on every event, including the press, so the first move is measured from
            // where the finger came down.
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }

        public Bitmap getCroppedBitmap() {
            // Copies the square out of the photo; rounding left and top turns the fractional drag
            // position into whole pixels.
            return Bitmap.createBitmap(photo, Math.round(left), Math.round(top), (int) side, (int) side);
        }
    }
}
