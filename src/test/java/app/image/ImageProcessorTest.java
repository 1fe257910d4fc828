/*
 * Checks that ImageProcessor.loadScaledBitmap shrinks large images, leaves small ones alone, and
 * returns null for a file that does not exist, using PNGs written to the cache folder.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageProcessorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes a blank PNG of the given size, named after its dimensions, and returns a file URI, so
     * each size gets its own file.
     */
    private Uri png(int width, int height) throws Exception {
        File file = new File(context.getCacheDir(), width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void loadScaledBitmapKeepsTheLongestSideAtMost1280() throws Exception {
        Bitmap large = ImageProcessor.INSTANCE.loadScaledBitmap(context.getContentResolver(), png(3000, 1000));
        // The expected 750 by 250 is a quarter of each side rather than 1280 by 427. That matches
        // halving 3000 to 1500, which is still above 1280, and halving again to 750.
        assertEquals(750, large.getWidth());
        assertEquals(250, large.getHeight());
        Bitmap small = ImageProcessor.INSTANCE.loadScaledBitmap(context.getContentResolver(), png(640, 480));
        assertEquals(640, small.getWidth());
        assertNull(ImageProcessor.INSTANCE.loadScaledBitmap(context.getContentResolver(),
                Uri.fromFile(new File(context.getCacheDir(), "missing.png"))));
    }
}
