/*
 * Robolectric tests for the main activity's start-up. One test renders the launched window into a
 * bitmap, saves it as a PNG, and checks that the home tab is visible, selected and backed by a
 * showing HomeFragment. The other moves the activity through pause and stop, picks the settings
 * tab while it is stopped, and checks that tab is on top after the restart.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.njkping.langbridge.MainActivity;
import com.njkping.langbridge.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.about2.AboutFragment;

import fragment.HomeFragment;

/** Starts the app as its launcher does; prints the tab that shows and writes a screenshot to target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {
    @Test
    public void startsOnTheHomeTab() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Fragment top = activity.getFragmentHelper().findTopFragment();
        System.out.println("Showing tab: " + top.getClass().getSimpleName());
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // The decor view has no size until it is measured and laid out, so both are forced to an
        // exact 1080 by 1920 before drawing; without them the bitmap could come out blank.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/launcher.png");
        // FileOutputStream fails when the folder is missing, so target/screenshots is created
        // first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabHome).getVisibility());
        assertTrue(activity.findViewById(R.id.tabHome).isSelected());
        assertTrue(top instanceof HomeFragment);
        assertTrue(top.getView().isShown());
    }

    @Test
    public void tabPickedWhileStoppedShowsOnReturn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The click lands while the activity is stopped, so this covers a tab change that has to
        // survive the return to resumed.
        controller.pause().stop();
        controller.get().findViewById(R.id.tabSettings).performClick();
        controller.start().resume();

        assertTrue(controller.get().getFragmentHelper().findTopFragment() instanceof AboutFragment);
    }
}
