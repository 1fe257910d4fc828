/*
 * Robolectric tests for the translate tab, whose top fragment is a TranslateFragment with a
 * ScrollBinding. They cover the character counter and clear button, picking and swapping
 * languages, the translate button's refusals and its disabled state while a request runs, what
 * happens to a delivered translation, and the three shortcut frames that start the translator.
 */
package app.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.njkping.langbridge.MainActivity;
import com.njkping.langbridge.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.scroll.ScrollBinding;
import app.records.DownloadRecord;
import app.storage.ReaderStore;
import app.translator.TranslatorActivity;

@RunWith(RobolectricTestRunner.class)
public class TranslateTabTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static TranslateFragment open(MainActivity activity) {
        activity.findViewById(R.id.tabTranslate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TranslateFragment) activity.getFragmentHelper().findTopFragment();
    }

    @Test
    public void typingCountsClearEmptiesAndLanguagesSwap() {
        TranslateFragment tab = open(Robolectric.setupActivity(MainActivity.class));
        ScrollBinding b = tab.getBinding();
        b.inputField.setText("hello");
        // The counter shows the input length as text: the five characters of hello give 5, and
        // clearing gives 0.
        assertEquals("5", b.inputCountText.getText().toString());
        b.clearInputButton.performClick();
        assertEquals("", b.inputField.getText().toString());
        assertEquals("0", b.inputCountText.getText().toString());

        b.sourceLanguageText.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // True sets the source language and false the target, so after the swap the source reads
        // German and the target English.
        new LanguagePickCallback(true, tab).invoke("English");
        new LanguagePickCallback(false, tab).invoke("German");
        b.swapButton.performClick();
        assertEquals("German", b.sourceLanguageText.getText().toString());
        assertEquals("English", b.targetLanguageText.getText().toString());
    }

    @Test
    public void translateSendsTheTrimmedInputAndSavesWhatComesBack() throws Exception {
        ReaderStore store = ReaderStore.INSTANCE;
        store.load(context);
        TranslateFragment tab = open(Robolectric.setupActivity(MainActivity.class));
        ScrollBinding b = tab.getBinding();
        // Empty input gives one toast. Padded input with the starting languages gives a second
        // toast and leaves the button enabled, so neither click starts a request.
        b.translateButton.performClick();
        assertEquals(1, ShadowToast.shownToastCount());

        b.inputField.setText("  good night  ");
        b.translateButton.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(b.translateButton.isEnabled());

        // Only after the target is set to French does a click start a request, which disables the
        // button until the result arrives.
        new LanguagePickCallback(false, tab).invoke("French");
        int history = store.getNoteCount();
        b.translateButton.performClick();
        assertFalse(b.translateButton.isEnabled());
        // The test polls up to 100 times with 50 ms sleeps, about five seconds, idling the main
        // looper so the result is applied. The original shown afterwards is the trimmed input.
        for (int i = 0; i < 100 && !b.translateButton.isEnabled(); i++) {
            TimeUnit.MILLISECONDS.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(b.translateButton.isEnabled());
        assertEquals("good night", b.originalText.getText().toString());
        assertFalse(b.translationText.getText().toString().isEmpty());
        assertEquals(history + 1, store.getNoteCount());
    }

    @Test
    public void aTranslationIsShownSavedCopiedStarredAndAddedToWords() {
        ReaderStore store = ReaderStore.INSTANCE;
        store.load(context);
        TranslateFragment tab = open(Robolectric.setupActivity(MainActivity.class));
        ScrollBinding b = tab.getBinding();
        int history = store.getNoteCount();
        int words = store.getPendingEntryCount();

        // deliverTranslation feeds a result straight to the fragment without any request; the
        // result is both shown and saved as a note.
        TranslateFragment.deliverTranslation(tab, "good night", "bonne nuit");
        assertEquals("good night", b.originalText.getText().toString());
        assertEquals("bonne nuit", b.translationText.getText().toString());
        assertEquals(history + 1, store.getNoteCount());
        DownloadRecord saved = store.findNotes("bonne nuit", false).get(0);

        // The top container copies the shown translation to the clipboard.
        b.topContainer.performClick();
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        assertEquals("bonne nuit", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The middle container toggles the saved note's active flag: the first click sets it and
        // the second clears it.
        b.middleContainer.performClick();
        assertTrue(saved.isActive());
        b.middleContainer.performClick();
        assertFalse(saved.isActive());

        // The bottom container adds the word once. A second click leaves the pending count at the
        // baseline plus one, so duplicates are not added.
        b.bottomContainer.performClick();
        assertEquals(words + 1, store.getPendingEntryCount());
        b.bottomContainer.performClick();
        assertEquals(words + 1, store.getPendingEntryCount());
    }

    @Test
    public void shortcutFramesOpenTheTranslator() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ScrollBinding b = open(activity).getBinding();
        // Each frame's click is checked separately, because the next started intent is taken off
        // the queue every time.
        for (android.view.View frame : new android.view.View[]{b.openTargetButton, b.openSourceButton, b.openLinkButton}) {
            frame.performClick();
            assertEquals(TranslatorActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
