/*
 * Robolectric tests for the settings tab, reached by clicking it in the main activity, where the
 * top fragment is an AboutFragment. They check the version and statistics it reads from the
 * ReaderStore singleton, the feedback form it opens, the two info buttons and an empty URL, the
 * licences screen, and the clear-cache button. Each test launches its own activity through
 * launch(). Started activities are read back from the shadow's queue of started intents.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.njkping.langbridge.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.about.AboutActivity;
import app.about2.AboutFragment;
import app.model.Record;
import app.storage.ReaderStore;
import app.survey.SurveyActivity;
import app.ui2.DrawableIds;
import app.viewer.WebViewActivity;
import details.AboutDetailsBinding;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity launch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(com.njkping.langbridge.R.id.tabSettings).performClick();
        // Idling the main looper runs the fragment transaction the click posted, so the settings
        // fragment is on top before launch returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    private static AboutDetailsBinding settings(MainActivity activity) {
        return ((AboutFragment) activity.getFragmentHelper().findTopFragment()).getBinding();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsVersionAndStatsFromTheStore() {
        ReaderStore store = ReaderStore.INSTANCE;
        store.load(context);
        // The store is a process-wide singleton whose contents can carry over between tests. The
        // counts are therefore read before adding, and the assertions compare against those
        // baselines plus one.
        int history = store.getNoteCount();
        int words = store.getPendingEntryCount();
        store.addNote(context, "hello", "hola", "English", "Spanish", "");
        Record word = store.addEntry(context, "apple", "fruit", "", "a fruit");
        // The entry marked with false is expected to count toward getPendingEntryCount, which is
        // why the second statistic rises by one.
        store.markEntryRead(context, word, false);

        AboutDetailsBinding binding = settings(launch());
        assertEquals("1.0", binding.versionValue.getText().toString());
        assertEquals(String.valueOf(history + 1), binding.statsValueOne.getText().toString());
        assertEquals(String.valueOf(words + 1), binding.statsValueTwo.getText().toString());
        assertEquals(String.valueOf(store.getActiveDayCount()), binding.statsValueThree.getText().toString());
        // A note was just added, so at least one active day must be counted.
        assertTrue(store.getActiveDayCount() >= 1);
    }

    @Test
    public void feedbackIsStoredAndTheFormCleared() {
        MainActivity main = launch();
        settings(main).feedbackButton.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SurveyActivity.class.getName(), next.getComponent().getClassName());

        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, next).setup().get();
        EditText value = survey.findViewById(DrawableIds.value_input);
        EditText notes = survey.findViewById(DrawableIds.notes_input);
        RadioButton option = survey.findViewById(DrawableIds.option_three);
        // Submitting the untouched form shows one toast and writes nothing to the preferences the
        // test reads, so an empty submission is refused.
        survey.findViewById(DrawableIds.submit_button).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(survey.getSharedPreferences("", 0).getAll().isEmpty());

        option.performClick();
        assertTrue(option.isChecked());
        // The options act as one group: checking the third leaves the first unchecked.
        assertFalse(((RadioButton) survey.findViewById(DrawableIds.option_one)).isChecked());
        value.setText("  Works well  ");
        notes.setText("me@example.org");
        // A filled submission shows a second toast and leaves the preferences no longer empty. It
        // also resets every input, the option included.
        survey.findViewById(DrawableIds.submit_button).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(survey.getSharedPreferences("", 0).getAll().isEmpty());
        assertEquals("", value.getText().toString());
        assertEquals("", notes.getText().toString());
        assertFalse(option.isChecked());
    }

    @Test
    public void infoButtonsOpenTheWebPageAndAnEmptyUrlOnlyToasts() {
        MainActivity main = launch();
        settings(main).primaryInfoButton.performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the
        // activity that the latest click started.
        assertEquals(WebViewActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        settings(main).secondaryInfoButton.performClick();
        assertEquals(WebViewActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Starting the web page with an empty URL starts nothing and shows one toast instead.
        WebViewActivity.LAUNCHER.start(main, "", "title");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void licencesShowTheAppAndLinkToFeedback() {
        MainActivity main = launch();
        settings(main).licensesButton.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        assertEquals("About and licences", text(about, DrawableIds.titleText));
        assertEquals("1.0", text(about, DrawableIds.versionText));
        about.findViewById(DrawableIds.linkButton).performClick();
        assertEquals(SurveyActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        // The close button finishes the activity instead of starting another.
        about.findViewById(DrawableIds.closeButton).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        // A nested folder holding a file and a loose file at the top level both exist. An empty
        // listing afterwards therefore shows that the button removes subfolders as well as files.
        File folder = new File(context.getCacheDir(), "photos");
        folder.mkdirs();
        assertTrue(new File(folder, "shot.jpg").createNewFile());
        assertTrue(new File(context.getCacheDir(), "page.html").createNewFile());

        settings(launch()).clearCacheButton.performClick();
        assertEquals(0, context.getCacheDir().listFiles().length);
    }
}
