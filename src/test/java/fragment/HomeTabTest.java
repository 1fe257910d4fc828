/*
 * Opens MainActivity under Robolectric and checks its home fragment against ReaderStore: the count
 * labels, the saved-items list, and the shortcut buttons. home() reaches the fragment's binding
 * through the fragment helper's top fragment, so it relies on the home fragment being on top right
 * after setup. Changes made to the store after setup reach the labels only when the activity
 * resumes again.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.njkping.langbridge.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.records.DownloadRecord;
import app.storage.ReaderStore;
import app.translator.TranslatorActivity;
import app.ui2.DrawableIds;
import app.vocab.practice.VocabPracticeActivity;
import home.HomeBinding;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ReaderStore store = ReaderStore.INSTANCE;

    private static HomeBinding home(MainActivity activity) {
        // The cast throws ClassCastException if any other fragment is on top.
        return ((HomeFragment) activity.getFragmentHelper().findTopFragment()).getBinding();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void statsComeFromTheStoreAndRefreshOnResume() {
        store.load(context);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeBinding binding = home(controller.get());
        // Each label shows its count as a plain decimal string.
        assertEquals(String.valueOf(store.getNoteCount()), text(binding.noteCount));

        store.addNote(context, "English", "French", "night", "nuit", "");
        // Adds a note and an entry marked read with false, so both counts change before the labels
        // are checked.
        store.markEntryRead(context, store.addEntry(context, "star", "a sun", "", ""), false);
        // Pausing and resuming is what refreshes the labels; without it they would still show the
        // counts from setup.
        controller.pause().resume();
        assertEquals(String.valueOf(store.getNoteCount()), text(binding.noteCount));
        assertEquals(String.valueOf(store.getPendingEntryCount()), text(binding.pendingCount));
        assertEquals(String.valueOf(store.getNoteCount()), text(binding.noteTotal));
        assertTrue(store.isActiveToday());
    }

    @Test
    public void favouritesShowUpToThreeUnstarAndOpenTheirScreen() {
        store.load(context);
        // After clearing, four completed notes and one saved pair make five saved items, more than
        // the list shows.
        store.clearCompleted(context);
        for (String word : new String[]{"one", "two", "three", "four"}) {
            DownloadRecord note = store.addNote(context, "English", "French", word, word + "!", "");
            store.toggleNoteCompleted(context, note);
        }
        store.toggleDuration(context, "gate", "porte", "Group B");

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        HomeBinding binding = home(activity);
        // The list shows at most three rows even with five saved items, and hides the empty
        // message.
        assertEquals(3, binding.historyList.getChildCount());
        assertEquals(View.GONE, binding.emptyHistory.getVisibility());

        // Clicking a row starts TranslatorActivity; getNextStartedActivity pops that Intent so
        // later checks see only new ones.
        binding.historyList.getChildAt(0).performClick();
        assertEquals(TranslatorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        int saved = store.getSearchResults(10).size();
        // The star on the first row removes the newest saved item, the "gate" pair added last; the
        // list refills to three from the four left.
        binding.historyList.getChildAt(0).findViewById(DrawableIds.iconView).performClick();
        assertEquals(saved - 1, store.getSearchResults(10).size());
        assertEquals(3, binding.historyList.getChildCount());
        assertFalse(store.containsDuration("gate", "porte", "Group B"));
    }

    @Test
    public void shortcutButtonsOpenTheTranslatorAndVocabularyScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        HomeBinding binding = home(activity);
        // Three buttons open the translator and four open vocabulary practice; each click must
        // start an activity of that class, popped before the next click.
        View[] translator = {binding.scanButton, binding.historyButton, binding.profileButton};
        for (View button : translator) {
            button.performClick();
            assertEquals(TranslatorActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        View[] vocabulary = {binding.codeButton, binding.settingsButton, binding.helpButton, binding.aboutButton};
        for (View button : vocabulary) {
            button.performClick();
            assertEquals(VocabPracticeActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
