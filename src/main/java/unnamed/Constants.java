package unnamed;

import android.graphics.Bitmap;

/**
 * Values handed between the screens.
 */
public class Constants {
    // The photo that the crop screen reads, and later the saved image.
    public static String imagePath;
    // The cropped photo that the crop screen hands back to the editor.
    public static Bitmap capturedBitmap;
    // 1 once the save button has been revealed since the editor was reset.
    public static int saveFabShown = 0;
    // The frame chosen on the start screen.
    public static int selectedFrameIndex = 0;
}
