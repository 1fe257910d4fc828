/*
 * Robolectric tests for the photo tab, opened from the main activity, whose top fragment is a
 * PermissionFragment. The first test follows the scan button through repeated refusals of the
 * explanation dialog, then grants permissions and resumes, so the indicator hides and the scan
 * container starts the scan screen. The second test checks that four buttons each start their
 * screen and that picked languages swap.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.njkping.langbridge.MainActivity;
import com.njkping.langbridge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.photo.PhotoTabBinding;
import app.dialog.ConfirmDialog;
import app.picker.system.ImageSwapActivity;
import app.translator.TranslatorActivity;
import app.ui2.DrawableIds;
import photo.feature.edit.capture.PhotoEditActivity;
import photo.scan.ImageScanActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoTabTest {
    private static PermissionFragment open(MainActivity activity) {
        activity.findViewById(R.id.tabPhoto).performClick();
        // Idling the main looper commits the tab switch before the top fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (PermissionFragment) activity.getFragmentHelper().findTopFragment();
    }

    private static String started(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void scanExplainsTheCameraPermissionCountsDenialsAndShowsTheStatus() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        PhotoTabBinding binding = open(controller.get()).getBinding();
        assertEquals(View.VISIBLE, binding.permissionIndicator.getVisibility());
        // Each refusal through the dialog's cancel button adds one toast, so after pass n the
        // toast count is n: first 1, then 2.
        for (int denial = 1; denial <= 2; denial++) {
            binding.scanButton.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ConfirmDialog);
            dialog.findViewById(DrawableIds.cancelButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(denial, ShadowToast.shownToastCount());
        }
        // Clearing the recorded dialog lets the null check below prove that the third click opened
        // no dialog and only showed a third toast.
        ShadowDialog.reset();
        binding.scanButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3, ShadowToast.shownToastCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        // With permissions granted, pause and resume let the fragment check its status again, and
        // the indicator turns GONE without the tab being reopened.
        controller.pause().resume();
        assertEquals(View.GONE, binding.permissionIndicator.getVisibility());
        binding.scanContainer.performClick();
        assertEquals(ImageScanActivity.class.getName(), started(controller.get()));
    }

    @Test
    public void buttonsOpenThePhotoScreensAndLanguagesPickAndSwap() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        PermissionFragment tab = open(activity);
        PhotoTabBinding binding = tab.getBinding();
        binding.quickScanButton.performClick();
        assertEquals(ImageScanActivity.class.getName(), started(activity));
        binding.photoEditButton.performClick();
        assertEquals(PhotoEditActivity.class.getName(), started(activity));
        binding.imageSwapButton.performClick();
        assertEquals(ImageSwapActivity.class.getName(), started(activity));
        binding.translatorButton.performClick();
        assertEquals(TranslatorActivity.class.getName(), started(activity));

        binding.sourceLanguageText.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The callbacks are invoked directly instead of through the dialog. True sets the source
        // and false the target, as the swap result shows: source English and target Korean become
        // Korean and English.
        new ValueCallback(true, tab).invoke("English");
        new ValueCallback(false, tab).invoke("Korean");
        binding.swapButton.performClick();
        assertEquals("Korean", binding.sourceLanguageText.getText().toString());
        assertEquals("English", binding.targetLanguageText.getText().toString());
    }
}
