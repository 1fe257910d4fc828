/*
 * Walks ImageScanActivity through its flow: picking the two languages, swapping them, and pressing
 * scan first without and then with the camera permission, then closing the screen. As in the
 * translator, the test calls the language callbacks directly instead of tapping the picker dialog.
 */
package photo.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ConfirmDialog;
import databinding.ScanBinding;

@RunWith(RobolectricTestRunner.class)
public class ScanScreenTest {
    @Test
    public void languagesPickAndSwapAndScanAsksForTheCamera() {
        ImageScanActivity activity = Robolectric.setupActivity(ImageScanActivity.class);
        ScanBinding binding = ImageScanActivity.bindingOf(activity);
        binding.frontTextView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // true feeds the front label and false the back label.
        new ResultCallback(true, activity).invoke("English");
        new ResultCallback(false, activity).invoke("Italian");
        binding.swapButton.performClick();
        assertEquals("Italian", binding.frontTextView.getText().toString());
        assertEquals("English", binding.backTextView.getText().toString());

        binding.scanButton.performClick();
        // Without the permission, scan shows a ConfirmDialog instead of starting.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        // With the permission granted and the dialog record cleared, scan shows no dialog and one
        // toast, and leaves the button enabled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        ShadowDialog.reset();
        binding.scanButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(binding.scanButton.isEnabled());
        binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
