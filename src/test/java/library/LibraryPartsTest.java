/*
 * Checks library-level parts without a running screen: Parcelable results read back from a Parcel,
 * the ApiRequest builder and the client from ClientFactory, ResultDispatcher completing tasks, and
 * PDF dictionary and structure wrappers. It also checks the ML Kit model paths, PrefsHolder,
 * SessionState and Decryptor, but only as far as their constants and what their constructors and
 * calls return or throw.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.codec.state.SessionState;
import app.codec.state.StateHandler;
import app.crypto.Decryptor;
import app.mlkit.model.ModelPaths;
import app.service.parcel.ApiRequest;
import app.service.parcel.AvailabilityResult;
import app.service.parcel.ClientFactory;
import app.service.parcel.IntentResult;
import app.service.parcel.LimitResult;
import app.service.parcel.PeriodResult;
import config.PrefsHolder;
import pdf.EmptyPdfObjectWrapper;
import pdf.PdfObjectWrapper;
import pdf.PdfStructureElement;
import result.ResultDispatcher;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * Writes the value, rewinds the data position to 0 so the creator reads from the start of what
     * was written, and recycles the parcel once the copy is made.
     */
    private static <T extends Parcelable> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void resultsReadBackFromTheirParcels() {
        // Distinct values in each field let a swapped or dropped field fail; of PeriodResult only
        // major, minor and flags are read back.
        AvailabilityResult availability = roundTrip(new AvailabilityResult(true, 7), AvailabilityResult.CREATOR);
        assertTrue(availability.isAvailable());
        assertEquals(7, availability.getErrorCode());
        LimitResult limit = roundTrip(new LimitResult(42, true), LimitResult.CREATOR);
        assertEquals(42, limit.getLimit());
        assertTrue(limit.isEnabled());
        PeriodResult period = roundTrip(new PeriodResult(3, 5, 100L, 200L, 9), PeriodResult.CREATOR);
        assertEquals(3, period.getMajor());
        assertEquals(5, period.getMinor());
        assertEquals(9, period.getFlags());
        // A null PendingIntent comes back as null.
        assertEquals(null, roundTrip(new IntentResult(null), IntentResult.CREATOR).getPendingIntent());
    }

    @Test
    public void apiRequestsNeedAnApiAndTheModuleClientAnswersWithoutPlayServices() {
        try {
            // Building with no APIs must throw IllegalArgumentException with this exact message;
            // fail() catches a build that succeeds.
            ApiRequest.builder().build();
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("APIs must not be empty.", expected.getMessage());
        }
        // A lambda is enough because OptionalModuleApi has a single method here, returning no
        // features.
        OptionalModuleApi api = () -> new com.google.android.gms.common.Feature[0];
        ApiRequest request = ApiRequest.builder().addApi(api).build();
        assertEquals(Collections.singletonList(api), request.getApis());
        // The task is already complete when send returns, so no waiting or looper idling is
        // needed, and it failed with an ApiException.
        Task<LimitResult> task = ClientFactory.create(RuntimeEnvironment.getApplication()).send(request);
        assertTrue(task.isComplete());
        assertTrue(task.getException() instanceof ApiException);
    }

    @Test
    public void dispatchedResultsCompleteTheirTasks() {
        TaskCompletionSource<String> done = new TaskCompletionSource<>();
        // A success status sets the result and a timeout status sets an ApiException carrying the
        // timeout's code. Each call returns true when it completed the task, and false once the
        // task is already done.
        assertTrue(ResultDispatcher.dispatchResult(Status.RESULT_SUCCESS, "ok", done));
        assertEquals("ok", done.getTask().getResult());
        TaskCompletionSource<String> failed = new TaskCompletionSource<>();
        assertTrue(ResultDispatcher.dispatchResult(Status.RESULT_TIMEOUT, "late", failed));
        assertEquals(Status.RESULT_TIMEOUT.getStatusCode(), ((ApiException) failed.getTask().getException()).getStatusCode());
        assertFalse(ResultDispatcher.dispatchResult(Status.RESULT_SUCCESS, "again", failed));
    }

    @Test
    public void pdfWrappersBuildPageDictionariesAndStructureNodes() throws Exception {
        // The default wrapper builds a Page dictionary with a MediaBox as wide as LETTER. Equality
        // goes by the wrapped dictionary, so a wrapper around the same dictionary is equal and a
        // new one is not.
        PdfObjectWrapper page = new PdfObjectWrapper();
        COSDictionary dictionary = page.getCOSObject();
        assertEquals(COSName.PAGE, dictionary.getCOSName(COSName.TYPE));
        assertEquals(PDRectangle.LETTER.getWidth(), new PDRectangle((COSArray) dictionary.getDictionaryObject(COSName.MEDIA_BOX)).getWidth(), 0f);
        assertTrue(page.equals(new PdfObjectWrapper(dictionary)));
        assertFalse(page.equals(new PdfObjectWrapper()));
        // The empty wrapper's dictionary has no entries.
        assertEquals(0, ((COSDictionary) new EmptyPdfObjectWrapper().getCOSObject()).size());

        PdfStructureElement tree = new PdfStructureElement(new COSDictionary());
        PDStructureElement element = new PDStructureElement("P", null);
        // getValue returns an element that wraps the same COS dictionary as the one stored under
        // "intro".
        tree.setNames(Collections.singletonMap("intro", element));
        assertEquals(element.getCOSObject(), tree.getValue("intro").getCOSObject());
    }

    @Test
    public void mlKitHelpersCodecStateAndDecryptorStandIns() {
        // The model directory constants must keep these exact values.
        assertEquals("com.google.mlkit.translate.models", ModelPaths.translateModelDir);
        assertEquals("com.google.mlkit.custom.models", ModelPaths.customModelDir);
        // ModelPaths accepts a null argument, while PrefsHolder throws IllegalStateException.
        new ModelPaths(null);
        try {
            new PrefsHolder(null);
            fail();
        } catch (IllegalStateException expected) {
            // ML Kit's shared preferences come from its context, which nothing initialised here
        }

        // The no-argument constructor and setTimeout are expected not to throw; the handler-taking
        // constructor is expected to throw NullPointerException.
        new SessionState().setTimeout(12);
        try {
            new SessionState(new StateHandler() {});
            fail();
        } catch (NullPointerException expected) {
            // the first commit's constructor always throws
        }
        // decrypt yields an empty string for this input.
        assertEquals("", new Decryptor().decrypt(new byte[]{1, 2, 3}, new byte[]{4}));
    }
}
