/*
 * Drives TranslatorActivity under Robolectric in its two panels. A plain Intent opens the phrase
 * panel, and listMode's Intent opens the list panel. Each test builds the activity, reaches its
 * views through the static getBinding accessor, and pokes them with clicks or synthetic touch
 * events. It then checks the views, the shadow dialog and toast counters, or the ReaderStore
 * singleton. Store state outlives a single activity, which the phrase test relies on when it
 * reopens the screen and still finds the saved phrase.
 */
package app.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.about.binding.AboutBinding;
import app.dialog.ConfirmDialog;
import app.records.DownloadRecord;
import app.storage.ReaderStore;
import app.ui2.DrawableIds;

@RunWith(RobolectricTestRunner.class)
public class TranslatorScreenTest {
    /**
     * The Robolectric application, passed to every ReaderStore call so the store works in the same
     * application the activities under test run in.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so its
     * views exist and their listeners are attached before a test touches them.
     */
    private static TranslatorActivity open(Intent intent) {
        return Robolectric.buildActivity(TranslatorActivity.class, intent).setup().get();
    }

    private static Intent listMode() {
        // The extra carries the value "list", which the list-panel tests rely on to get
        // binding.listPanel visible instead of the translate panel.
        return new Intent(RuntimeEnvironment.getApplication(), TranslatorActivity.class).putExtra("", "list");
    }

    /**
     * Builds a single-pointer event at (1, 1) whose down time and event time are both now, and
     * dispatches it straight to the view so its touch listener runs without a real gesture.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0));
    }

    @Test
    public void phraseModePicksAndSwapsLanguagesAndKeepsPhrases() {
        TranslatorActivity activity = open(new Intent());
        AboutBinding binding = TranslatorActivity.getBinding(activity);
        // A plain Intent with no extras lands on the phrase panel.
        assertEquals(View.VISIBLE, binding.translatePanel.getVisibility());

        binding.sourceLanguageText.performClick();
        // The click opens a language picker dialog; rather than tapping an item, the test calls
        // SubmitHandler directly, with true for the source side and false for the target side.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        new SubmitHandler(true, activity).invoke("English");
        new SubmitHandler(false, activity).invoke("French");
        // Swap exchanges the two labels: English, picked as source, ends up as the target and
        // French as the source.
        binding.swapButton.performClick();
        assertEquals("French", binding.sourceLanguageText.getText().toString());
        assertEquals("English", binding.targetLanguageText.getText().toString());

        // The term is passed padded with spaces; the row's title reads "bonjour", so the spaces
        // are trimmed before the phrase is shown.
        TranslatorActivity.savePhraseFromUi(activity, " bonjour ", "hello");
        assertEquals(1, binding.phraseList.getChildCount());
        TextView term = binding.phraseList.getChildAt(0).findViewById(res.ViewIds.item_title_text);
        assertEquals("bonjour", term.getText().toString());

        // A fresh activity still lists the phrase, so it was stored rather than held by the first
        // activity; reset empties both this list and the one a third activity shows.
        TranslatorActivity again = open(new Intent());
        assertEquals(1, TranslatorActivity.getBinding(again).phraseList.getChildCount());
        TranslatorActivity.getBinding(again).resetButton.performClick();
        assertEquals(0, TranslatorActivity.getBinding(again).phraseList.getChildCount());
        assertEquals(0, TranslatorActivity.getBinding(open(new Intent())).phraseList.getChildCount());
    }

    @Test
    public void talkButtonExplainsThePermissionAndCountsDenials() {
        TranslatorActivity activity = open(new Intent());
        View talk = TranslatorActivity.getBinding(activity).talkButton;
        // With the permission not granted, each press shows a ConfirmDialog; cancelling dismisses
        // it and shows a toast once the main looper is idled, so the toast count matches the round
        // number, 1 then 2.
        for (int denial = 1; denial <= 2; denial++) {
            touch(talk, MotionEvent.ACTION_DOWN);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ConfirmDialog);
            dialog.findViewById(DrawableIds.cancelButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertEquals(denial, ShadowToast.shownToastCount());
            touch(talk, MotionEvent.ACTION_UP);
        }
        // Clearing the latest dialog lets assertNull prove the third press shows no dialog: after
        // two denials the button only toasts, taking the count to 3.
        ShadowDialog.reset();
        touch(talk, MotionEvent.ACTION_DOWN);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void heldTalkButtonStartsASpeechSessionThatReportsItsError() throws Exception {
        // Granting the permission before the activity opens lets the touch-down start a speech
        // session instead of the explanation dialog; the first session gets id 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        TranslatorActivity activity = open(new Intent());
        new SubmitHandler(true, activity).invoke("English");
        new SubmitHandler(false, activity).invoke("Japanese");
        touch(TranslatorActivity.getBinding(activity).talkButton, MotionEvent.ACTION_DOWN);
        assertEquals(1, TranslatorActivity.getSessionId(activity));

        // Polls at most 100 times, 50 ms apart (about 5 seconds), idling the main looper each time
        // so posted recognizer callbacks run; the loop stops early once recording ends. The
        // reported error must clear the recognizer and show exactly one toast.
        for (int i = 0; i < 100 && TranslatorActivity.isRecording(activity); i++) {
            TimeUnit.MILLISECONDS.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(TranslatorActivity.isRecording(activity));
        assertNull(TranslatorActivity.getRecognizer(activity));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void unsupportedLanguagesOnlyToast() {
        // With permission granted but no languages picked, the touch only shows one toast and
        // never starts recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        TranslatorActivity activity = open(new Intent());
        touch(TranslatorActivity.getBinding(activity).talkButton, MotionEvent.ACTION_DOWN);
        assertFalse(TranslatorActivity.isRecording(activity));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void recordsTabListsFiltersAndStarsHistory() {
        // The singleton keeps notes from earlier tests, so it is loaded and its notes cleared
        // before the two notes this test counts on are added.
        ReaderStore store = ReaderStore.INSTANCE;
        store.load(context);
        store.clearNotes(context);
        store.addNote(context, "English", "French", "good morning", "bonjour", "");
        store.addNote(context, "English", "French", "thank you", "merci", "");

        TranslatorActivity activity = open(listMode());
        AboutBinding binding = TranslatorActivity.getBinding(activity);
        assertEquals(View.VISIBLE, binding.listPanel.getVisibility());
        LinearLayout list = binding.resultsList;
        // Two notes give three children, so the list holds one row beyond the notes; filtering by
        // "merci" leaves two, with the matching note's row at index 1.
        assertEquals(3, list.getChildCount());

        binding.searchInput.setText("merci");
        assertEquals(2, list.getChildCount());
        ImageView star = list.getChildAt(1).findViewById(app.ui2.R.id.icon_view);
        // Clicking the row's star marks the stored record active, which findNotes confirms by
        // returning the same note.
        star.performClick();
        DownloadRecord record = store.findNotes("merci", false).get(0);
        assertTrue(record.isActive());

        // The search is cleared first; the clear button then deletes every note and shows
        // emptyView.
        binding.searchInput.setText("");
        binding.clearButton.performClick();
        assertEquals(0, store.getNoteCount());
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
    }

    @Test
    public void savedItemsOfThreeKindsComeNewestFirstAndClear() throws Exception {
        ReaderStore store = ReaderStore.INSTANCE;
        store.load(context);
        // Both completed items and notes are cleared so the two items made below are the only
        // saved ones.
        store.clearCompleted(context);
        store.clearNotes(context);
        DownloadRecord note = store.addNote(context, "English", "French", "cat", "chat", "");
        // Completing the note makes it a saved item of type 2; the 5 ms sleep puts the later
        // "airport" pair (type 3) at a later clock time, so newest-first order puts it at index 0.
        store.toggleNoteCompleted(context, note);
        TimeUnit.MILLISECONDS.sleep(5);
        store.toggleDuration(context, "airport", "aeroport", "Group B");

        java.util.List<history.HistoryItem> saved = store.getSearchResults(10);
        assertEquals(2, saved.size());
        assertEquals(3, saved.get(0).getType());
        assertEquals("airport", saved.get(0).getSourceText());
        assertEquals(2, saved.get(1).getType());
        assertEquals("chat", saved.get(1).getTargetText());
        // The argument caps the result size: asking for 1 returns one of the two items.
        assertEquals(1, store.getSearchResults(1).size());

        // Removing the saved note also un-completes it; clearCompleted then reports 1 removal, the
        // airport pair, after which nothing saved remains.
        store.removeSearchResult(context, saved.get(1));
        assertFalse(note.isActive());
        assertEquals(1, store.clearCompleted(context));
        assertFalse(store.containsDuration("airport", "aeroport", "Group B"));
        assertTrue(store.getSearchResults(10).isEmpty());
    }

    @Test
    public void backFinishes() {
        // The controller is kept so the same activity can be checked after the back button's
        // click.
        ActivityController<TranslatorActivity> controller = Robolectric.buildActivity(TranslatorActivity.class, listMode()).setup();
        TranslatorActivity.getBinding(controller.get()).backButton.performClick();
        assertTrue(controller.get().isFinishing());
    }
}
