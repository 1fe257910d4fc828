/*
 * Robolectric tests for the image picker and the image swap screen. With permissions granted, the
 * picker finds no images and shows its empty view. The swap screen shows an image handed to it by
 * URI.
 */
package app.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.picker.system.ImageSwapActivity;
import app.ui2.DrawableIds;

@RunWith(RobolectricTestRunner.class)
public class PickerScreenTest {
    @Test
    public void withPermissionTheMediaQueryFindsNoImagesHereAndCancelCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        ImagePickerActivity activity = Robolectric.setupActivity(ImagePickerActivity.class);
        View empty = activity.findViewById(DrawableIds.emptyView);
        // The media query's result arrives later, so the test polls up to 100 times with 20 ms
        // sleeps, about two seconds in all. It idles the main looper each time so the posted
        // result runs.
        for (int i = 0; i < 100 && empty.getVisibility() != View.VISIBLE; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(DrawableIds.grid)).getChildCount());
        activity.findViewById(DrawableIds.cancelButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void imageSwapShowsTheHandedImageAndGoesBack() throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSwapActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_URI, android.net.Uri.fromFile(file).toString());
        ImageSwapActivity activity = Robolectric.buildActivity(ImageSwapActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(DrawableIds.swapImage);
        assertTrue(image.getDrawable() != null);
        activity.findViewById(DrawableIds.swapBackButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
