/*
 * Tests ReaderStore's word list directly, with no screen: adding, editing, filtering and deleting
 * entries, tags that name the lists, practice marking, and copying and starring words from
 * elsewhere. Every test calls load and works on the shared singleton, so counts are taken as
 * baselines first and compared as differences, leaving room for entries left by other tests.
 */
package app.vocab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.Record;
import app.storage.ReaderStore;

/** The word-list rules that the vocabulary screen's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class WordListStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same instance serves every test here and in the other test classes, so its contents
     * carry over between them.
     */
    private final ReaderStore store = ReaderStore.INSTANCE;

    @Test
    public void wordsAreAddedEditedFilteredByTagAndSearchAndDeleted() {
        store.load(context);
        // Baseline for the pending count; the checks below expect it to rise by 2 and fall back by
        // 1.
        int before = store.getPendingEntryCount();
        Record apple = store.addEntry(context, "apple", "a fruit", "Food", "red");
        store.addEntry(context, "train", "a vehicle", "Travel", "");
        assertEquals(before + 2, store.getPendingEntryCount());

        // The first argument filters by tag and the second searches the text; an empty argument
        // means no filter, as the "vehicle" lookup with an empty tag shows.
        List<Record> food = store.findEntriesInList("Food", "");
        assertTrue(food.contains(apple));
        assertTrue(store.findEntriesInList("Travel", "").stream().noneMatch(r -> r == apple));
        assertEquals(1, store.findEntriesInList("", "vehicle").size());
        assertTrue(store.findEntriesInList("", "banana").isEmpty());

        // The update changes the given Record in place, so apple reads the new label without being
        // looked up again.
        store.updateEntry(context, apple, "banana", "yellow fruit", "Food", "");
        assertEquals("banana", apple.getLabel());
        assertEquals(1, store.findEntriesInList("Food", "yellow").size());

        store.removeEntry(context, apple);
        assertTrue(store.findEntriesInList("Food", "banana").isEmpty());
        assertEquals(before + 1, store.getPendingEntryCount());
    }

    @Test
    public void tagsRejectBlankAndDuplicateNamesAndRenameTheirWords() {
        store.load(context);
        // Tag names compare ignoring case and must not be blank: "verbs" clashes with "Verbs" and
        // a name of spaces is refused.
        assertTrue(store.addTag(context, "Verbs", ""));
        assertFalse(store.addTag(context, "verbs", ""));
        assertFalse(store.addTag(context, "  ", ""));
        assertTrue(store.addTag(context, "Nouns", ""));
        Record run = store.addEntry(context, "run", "to move fast", "Verbs", "");

        // Renaming applies the same rules to the new name, so "NOUNS" clashes with "Nouns"; a
        // successful rename also retags the words, as run's getValue shows.
        assertFalse(store.renameTag(context, "Verbs", "NOUNS", ""));
        assertFalse(store.renameTag(context, "Verbs", "", ""));
        assertTrue(store.renameTag(context, "Verbs", "Actions", ""));
        assertTrue(store.getTagNames().contains("Actions"));
        assertFalse(store.getTagNames().contains("Verbs"));
        assertEquals("Actions", run.getValue());
        assertEquals(1, store.findEntriesInList("Actions", "").size());
    }

    @Test
    public void practiceMarksWordsAndCountsThem() {
        store.load(context);
        Record word = store.addEntry(context, "sun", "star", "Practice", "");
        int unfinished = store.countUnfinishedEntries();
        int completed = store.countCompletedEntries();
        assertTrue(store.getUnfinishedEntries(Integer.MAX_VALUE).contains(word));
        // The limit caps the result: with 3 it returns min(3, unfinished) entries.
        assertEquals(Math.min(3, unfinished), store.getUnfinishedEntries(3).size());

        // Marking with false sets priority 1 and leaves the word disabled; marking with true sets
        // priority 2 and enables it. That moves the word from unfinished to completed and counts
        // today as active.
        store.markEntryRead(context, word, false);
        assertEquals(1, word.getPriority());
        assertFalse(word.getEnabled());
        store.markEntryRead(context, word, true);
        assertEquals(2, word.getPriority());
        assertTrue(word.getEnabled());
        assertEquals(unfinished - 1, store.countUnfinishedEntries());
        assertEquals(completed + 1, store.countCompletedEntries());
        assertFalse(store.getUnfinishedEntries(Integer.MAX_VALUE).contains(word));
        assertTrue(store.isActiveToday());
    }

    @Test
    public void aBookWordIsCopiedOnceAndStarredByToggle() {
        store.load(context);
        // A word built outside the store; copying it under "Book" succeeds once and the second
        // copy returns false, leaving one match.
        Record bookWord = new Record("4:moon:0", "moon", "", "satellite", "n.", "", "", "", 4, 0, false);
        assertTrue(store.copyEntryToList(context, bookWord, "Book"));
        assertFalse(store.copyEntryToList(context, bookWord, "Book"));
        assertEquals(1, store.findEntriesInList("Book", "moon").size());

        // toggleFavourite returns the new starred state, true then false, which isFavourite agrees
        // with.
        assertTrue(store.toggleFavourite(context, bookWord));
        assertTrue(store.isFavourite(bookWord));
        assertFalse(store.toggleFavourite(context, bookWord));
        assertFalse(store.isFavourite(bookWord));
    }
}
