/*
 * Runs a screen with three modes chosen by the launching intent: a push-to-talk phrase translator,
 * a term browser split by category with favourites, and a searchable list of stored records or
 * history items. initView reads the mode extras and calls one setup method, which wires that
 * panel's listeners and draws it. In phrase mode, a press of the talk button that passes the
 * permission and language checks starts a numbered session. The capture loop, the recognizer
 * callbacks, the 30-second wait and the network translation all compare against that number, so
 * work from an older session is dropped. Phrases live in memory as term/note pairs, are saved as a
 * JSON array in shared preferences after each change, and are reloaded when the phrase panel is
 * set up.
 */
package app.translator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioRecord;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import activity.BaseActivity;

import app.about.binding.AboutBinding;
import app.binding.header.SectionHeaderBinding;
import app.binding.item.ItemBinding;
import app.dialog.ConfirmDialog;
import history.HistoryItem;
import app.language.PathResolver;
import app.records.DownloadRecord;
import app.ui2.Colors;
import app.ui2.Dimens;
import app.res.Drawables;
import app.res.Ids;
import app.ui2.Layouts;
import app.result.ResultItemBinding;
import app.signing.SignedRequest;
import recognition.Recognizer;
import app.storage.ReaderStore;
import strings.StringDecoder;
import app.ui.dialog.OptionDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen bound to AboutBinding that overrides createBinding and initView from BaseActivity. The
 * public static methods below only read, write or forward to private members, so code outside this
 * class can reach the session state.
 */
public final class TranslatorActivity extends BaseActivity<AboutBinding> {
    /**
     * Intent extra keys, and the values initView compares them with to pick the panel and the list
     * tab.
     */
    public static final String EXTRA_MODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_SUBMODE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String MODE_PHRASE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String MODE_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String MODE_SEARCH_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SUBMODE_SEARCH_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Preferences file, key and JSON field names that savePhrases writes and loadPhrases reads.
     * Both sides must use the same names, or saved phrases come back empty on the next load.
     */
    private static final String PREFS_PHRASES = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PHRASES = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_PHRASE_TERM = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_PHRASE_NOTE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Category names. CATEGORY_ALL is a filter that renderItemList treats as matching every term;
     * the others are compared with TermEntry.getCategory and paired with their tabs in
     * setupTagMode and updateCategoryTabs.
     */
    private static final String CATEGORY_ALL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String CATEGORY_B = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String CATEGORY_C = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String CATEGORY_D = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String CATEGORY_E = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String CATEGORY_F = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final Companion COMPANION = new Companion(null);
    /**
     * Order of the category sections when the all-category tab is selected. A term whose category
     * is not in this list still passes the filter, but no section is built for it.
     */
    private static final List<String> ALL_CATEGORY_NAMES = CollectionsKt.listOf(new String[]{});
    /**
     * Each pair links a HistoryItem type to its section label. showSearchResults builds its
     * sections in this order, so items whose type has no pair here are counted but not listed.
     */
    private static final List<Pair<Integer, String>> CATEGORY_IDS = CollectionsKt.listOf(new Pair[]{});
    /**
     * Option array that showLanguagePicker passes to OptionDialog.
     */
    private static final String[] EMPTY_ARGS = {};
    /**
     * List-mode tab: 1 shows history search results and any other value shows records grouped by
     * date. It is set from the intent and by the two tab click handlers.
     */
    private int mode;
    /**
     * True from startSession until stopHoldRecording, releaseRecorder, an error or a reset. The
     * read loop in startRecording checks it on every pass, so clearing it ends capture.
     */
    private boolean recording;
    /**
     * Recorder created by startRecording. Other methods only stop it. startRecording releases it
     * and clears this field only if the field still holds that same instance.
     */
    private AudioRecord audioRecord;
    /**
     * Recognizer of the current session. startSession will not start while it is non-null;
     * releaseRecorder and resetSession cancel it and clear it.
     */
    private Recognizer recognizer;
    /**
     * Latest recognizer output, set through setCurrentResult and read once by onRecognitionResult;
     * each new session and each reset clears it.
     */
    private Recognizer.Result currentResult;
    /**
     * Jobs cancelled by releaseRecorder, resetSession or onDestroy. recordJob runs the session
     * coroutine and delayJob the wait started in stopHoldRecording; both must be inactive before a
     * new session may start.
     */
    private Job recordJob;
    private Job playJob;
    private Job statusJob;
    private Job scrollJob;
    private Job delayJob;
    /**
     * Session counter that startSession and resetSession increment. Callbacks keep the value they
     * started with and act only while it still equals this field.
     */
    private int sessionId;
    /**
     * Preferences file that holds one denial counter per permission key.
     */
    private final String PREFS_COUNTERS = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Mode extra from the launching intent, defaulting to MODE_PHRASE; initView uses it to choose
     * the setup method.
     */
    private String intentMode = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Language display names shown on the two labels. PathResolver turns each into a language
     * code, and a null code stops a session from starting or a translation from being requested.
     */
    private String sourceText = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String targetText = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Category whose tab is highlighted and whose terms renderItemList shows; CATEGORY_ALL shows
     * every section.
     */
    private String selectedCategory = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Term used when the recognizer returns a blank source. setFallbackText sets it,
     * addOrUpdatePhrase sets it to the last non-blank term it stores, and startSession and
     * resetSession clear it.
     */
    private String fallbackText = "";
    /**
     * Index of the phrase that addOrUpdatePhrase updates; -1 or any out-of-range value means a new
     * term is appended. startSession sets it to -1, so each session adds a new phrase, and the
     * append then points it at that phrase.
     */
    private int selectedIndex = -1;
    /**
     * Phrases in display and save order, as (term, note) pairs with both parts trimmed.
     */
    private final List<Pair<String, String>> phrases = new ArrayList<>();
    /**
     * Term catalogue that renderItemList filters and countItemsWithCategory counts; it starts as
     * an empty mutable list.
     */
    private final List<TermEntry> allTerms = CollectionsKt.mutableListOf(new TermEntry[]{});
    /**
     * Launcher for the multi-permission request; its result arrives in onPermissionResult.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Registers the permission callback once, when the activity is constructed; startHoldToRecord
     * later launches it through getPermissionLauncher.
     */
    public TranslatorActivity() {
        TranslatorActivity activity = this;
        permissionLauncher = registerPermissionCallback(map -> onPermissionResult(activity, map));
    }

    /**
     * Runs the blocking capture loop of startRecording on the caller's thread and returns only
     * when that loop ends.
     */
    public static final void recordAudio(TranslatorActivity activity, Recognizer recognizer, int session) {
        activity.startRecording(recognizer, session);
    }

    /**
     * Lists the records from ReaderStore.findNotes(keyword, false) under relative-date headings,
     * after updating the tab look and the clear-button text. Groups keep the order in which each
     * date label first appears. Each group scans every record again, so the work grows as groups
     * times records.
     */
    private final void showCategoryList(String keyword) {
        ReaderStore store = ReaderStore.INSTANCE;
        List<DownloadRecord> records = store.findNotes(keyword, false);
        AboutBinding binding = getBinding();
        updateModeTabs();
        binding.clearButton.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        TextView countView = binding.countText;
        StringBuilder builder;
        String suffix;
        // The count label has a different prefix and suffix when a keyword is typed than when the
        // box is empty; both embed records.size().
        if (keyword.length() > 0) {
            builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(records.size());
            suffix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            builder = new StringBuilder();
            builder.append('\u5171');
            builder.append(records.size());
            suffix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        countView.setText(builder.append(suffix).toString());
        // With no records the list is hidden and the empty view is shown, with texts chosen by
        // whether a keyword was typed. The method returns before removeAllViews, so old rows stay
        // in the hidden list.
        boolean hasResults = !records.isEmpty();
        binding.countText.setVisibility(hasResults ? View.VISIBLE : View.GONE);
        binding.clearButton.setVisibility(hasResults ? View.VISIBLE : View.GONE);
        binding.resultsScroll.setVisibility(hasResults ? View.VISIBLE : View.GONE);
        binding.emptyView.setVisibility(hasResults ? View.GONE : View.VISIBLE);
        if (!hasResults) {
            binding.emptyTitle.setText(keyword.length() > 0
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.emptyHint.setText(keyword.length() > 0
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        binding.resultsList.removeAllViews();
        // First pass: one date label per record. distinct keeps the first occurrence of each, so
        // labels [A, B, A] give the groups A then B, with both A records under A.
        Collection groupTitles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(records, 10));
        Iterator<DownloadRecord> iterator = records.iterator();
        while (iterator.hasNext()) {
            groupTitles.add(store.formatRelativeDate(iterator.next()));
        }
        for (String groupTitle : (List<String>) CollectionsKt.distinct(groupTitles)) {
            ArrayList groupRecords = new ArrayList<>();
            Iterator<DownloadRecord> recordIterator = records.iterator();
            while (recordIterator.hasNext()) {
                DownloadRecord record = recordIterator.next();
                if (Intrinsics.areEqual(ReaderStore.INSTANCE.formatRelativeDate(record), groupTitle)) {
                    groupRecords.add(record);
                }
            }
            if (!groupRecords.isEmpty()) {
                LinearLayout list = binding.resultsList;
                addSectionHeader(list, groupTitle);
                for (DownloadRecord record : (ArrayList<DownloadRecord>) groupRecords) {
                    LinearLayout rowList = binding.resultsList;
                    addRecordRow(rowList, record);
                }
            }
        }
    }

    /**
     * Forwards the search box's text changes to refreshResults.
     */
    public static final void refreshFromWatcher(TranslatorActivity activity) {
        activity.refreshResults();
    }

    /**
     * Rebuilds the phrase rows from phrases, one inflated item per pair, with the term as the
     * title and the note as the subtitle.
     */
    private final void renderPhrases() {
        getBinding().phraseList.removeAllViews();
        for (Pair<String, String> phrase : phrases) {
            String term = phrase.component1();
            String note = phrase.component2();
            LayoutInflater layoutInflater = getLayoutInflater();
            LinearLayout layout = getBinding().phraseList;
            // Visibility codes: 0 is View.VISIBLE and 8 is View.GONE. The right frame is hidden
            // when the note is blank.
            int visibility = 0;
            ItemBinding itemBinding = ItemBinding.inflate(layoutInflater, layout, false);
            itemBinding.titleText.setText(term);
            itemBinding.subtitleText.setText(note);
            View noteView = itemBinding.rightFrame;
            if (StringsKt.isBlank(note)) {
                visibility = 8;
            }
            noteView.setVisibility(visibility);
            getBinding().phraseList.addView(itemBinding.getRoot());
        }
        // Posts the scroll so it runs after the rows just added have been laid out; an empty list
        // skips it.
        if (!phrases.isEmpty()) {
            TranslatorActivity activity = this;
            getBinding().phraseScroll.post(() -> scrollPhrasesToEnd(activity));
        }
    }

    /**
     * Forwards the term search box's text changes to renderItemList.
     */
    public static final void refreshItemsFromWatcher(TranslatorActivity activity) {
        activity.renderItemList();
    }

    /**
     * 130 is View.FOCUS_DOWN, so the list scrolls to its bottom and the newest phrase is visible.
     */
    private static final void scrollPhrasesToEnd(TranslatorActivity activity) {
        activity.getBinding().phraseScroll.fullScroll(130);
    }

    public static final void setRecognizer(TranslatorActivity activity, Recognizer recognizer) {
        activity.recognizer = recognizer;
    }

    /**
     * Handles ACTION_DOWN on the talk button. A check result of 0 is
     * PackageManager.PERMISSION_GRANTED, and then the session starts at once. Otherwise a confirm
     * dialog is shown whose action launches the permission request. Granting does not start
     * recording; the user must press again.
     */
    private final void startHoldToRecord() {
        if (ContextCompat.checkSelfPermission(this,
                StringDecoder.decode(new byte[]{},
                new byte[]{})) == 0) {
            startSession();
            return;
        }
        // After two denials the permission is only explained, no longer requested.
        if (getPermissionCount(StringDecoder.decode(new byte[]{},
                new byte[]{})) >= 2) {
            Toast.makeText(this,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        // Kotlin Function0 that ConfirmDialog can call. invoke returns Unit, as a Kotlin lambda
        // must.
        final class PermissionRequestAction extends Lambda implements Function0 {
            PermissionRequestAction() {
                super(0);
            }

            public final void request() {
                TranslatorActivity.getPermissionLauncher(TranslatorActivity.this)
                        .launch(new String[]{});
            }

            @Override
            public Object invoke() {
                request();
                return Unit.INSTANCE;
            }
        }
        // ConfirmDialog gets this activity, three texts, two nulls, the request action, the number
        // 48 and a null.
        new ConfirmDialog(this,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}), null, null, new PermissionRequestAction(), 48, null).show();
    }

    public static final void setDelayJob(TranslatorActivity activity, Job job) {
        activity.delayJob = job;
    }

    /**
     * Sets the denial counter back to 0 after a grant, so later denials count from zero again.
     */
    private final void resetPermissionDenials(String key) {
        getSharedPreferences(PREFS_COUNTERS, Context.MODE_PRIVATE).edit().putInt(key, 0).apply();
    }

    public static final void setCurrentResult(TranslatorActivity activity, Recognizer.Result result) {
        activity.currentResult = result;
    }

    /**
     * Writes phrases in order as a JSON array of {term, note} objects. apply commits to memory at
     * once and to disk in the background. Any throwable, such as a JSONException from put, is
     * rethrown unchanged through rethrow.
     */
    private final void savePhrases() {
        try {
            JSONArray array = new JSONArray();
            for (Pair<String, String> phrase : phrases) {
                String term = phrase.component1();
                String note = phrase.component2();
                array.put(new JSONObject().put(KEY_PHRASE_TERM, term).put(KEY_PHRASE_NOTE, note));
            }
            getSharedPreferences(PREFS_PHRASES, Context.MODE_PRIVATE).edit().putString(KEY_PHRASES, array.toString()).apply();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final void setFallbackText(TranslatorActivity activity, String text) {
        activity.fallbackText = text;
    }

    /**
     * Counts the entries of allTerms whose category equals the argument exactly. The count ignores
     * the search keyword, so a header shows the size of the whole category. If the count wraps
     * past Integer.MAX_VALUE, throwCountOverflow throws.
     */
    private final int countItemsWithCategory(String category) {
        List<TermEntry> terms = this.allTerms;
        int count = 0;
        if (!terms.isEmpty()) {
            Iterator<TermEntry> iterator = terms.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(iterator.next().getCategory(), category) && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        return count;
    }

    public static final void setPlayJob(TranslatorActivity activity, Job job) {
        activity.playJob = job;
    }

    /**
     * Ends a session with its result: the trimmed recognized source is the term, or fallbackText
     * when that is blank, and the trimmed recognized target is the note. The recorder is then
     * released and the phrase stored. When no target came back, SignedRequest is asked to
     * translate the term.
     */
    private final void onRecognitionResult(int session) {
        // Results of an older recording session are ignored.
        if (session == sessionId && !isFinishing() && !isDestroyed()) {
            // A null result, a null source and a source that is blank after trimming all lead to
            // the fallback below.
            Recognizer.Result result = currentResult;
            String translation = null;
            String text;
            String term;
            if (result != null && (text = result.getSource()) != null) {
                term = StringsKt.trim((CharSequence) text).toString();
            } else {
                term = null;
            }
            String note = "";
            if (term == null) {
                term = "";
            }
            if (StringsKt.isBlank(term)) {
                term = StringsKt.trim((CharSequence) fallbackText).toString();
            }
            // The note is the trimmed target, or "" when the result or its target is null.
            Recognizer.Result latestResult = currentResult;
            if (latestResult != null) {
                String rawTranslation = latestResult.getTarget();
                if (rawTranslation != null) {
                    translation = StringsKt.trim((CharSequence) rawTranslation).toString();
                }
            }
            if (translation != null) {
                note = translation;
            }
            // Released before any early return, so a blank result still frees the microphone, the
            // recognizer and the helper jobs.
            releaseRecorder();
            getBinding().talkButton.setAlpha(1.0F);
            // With neither a recognized nor a fallback term, nothing is stored; only the status
            // text and a toast report it.
            if (StringsKt.isBlank(term)) {
                getBinding().statusText
                        .setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Toast.makeText(this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                return;
            }
            // startSession set selectedIndex to -1, so this appends. The append leaves
            // selectedIndex on the new phrase, which lets the later translation attach its note to
            // that phrase.
            addOrUpdatePhrase(term, note);
            // A non-blank recognized target ends the work here, without a network request.
            if (!StringsKt.isBlank(note)) {
                getBinding().statusText
                        .setText(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }
            getBinding().statusText
                    .setText(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The translation request needs the language code of the target name. If PathResolver
            // returns null, only the status text changes.
            String languageCode = PathResolver.INSTANCE.resolve(targetText);
            if (languageCode == null) {
                getBinding().statusText
                        .setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // term is assigned more than once above, so the anonymous class needs this effectively
            // final copy.
            String requestTerm = term;
            SignedRequest.INSTANCE.post(term, languageCode, new SignedRequest.ResultCallback() {
                // Runs on the UI thread. It ignores the reply if a newer session started or the
                // activity is finishing or destroyed. A null or blank reply shows an error in the
                // status text and a toast. Otherwise the trimmed text becomes the note of the
                // selected phrase through savePhraseFromUi.
                private void applyTranslation(int requestSession, TranslatorActivity activity, String translated,
                        String phraseTerm) {
                    if (requestSession == TranslatorActivity.getSessionId(activity) && !activity.isFinishing()
                            && !activity.isDestroyed()) {
                        String trimmed;
                        if (translated != null) {
                            trimmed = StringsKt.trim((CharSequence) translated).toString();
                        } else {
                            trimmed = null;
                        }
                        if (trimmed == null) {
                            trimmed = "";
                        }
                        if (StringsKt.isBlank(trimmed)) {
                            TranslatorActivity.getBinding(activity).statusText
                                    .setText(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            Toast.makeText(activity,
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        TranslatorActivity.savePhraseFromUi(activity, phraseTerm, trimmed);
                        TranslatorActivity.getBinding(activity).statusText
                                .setText(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Hands the reply to the UI thread with runOnUiThread before any view is touched;
                // session and requestTerm are the values captured when the request was made.
                @Override
                public void onResult(String translated) {
                    TranslatorActivity activity = TranslatorActivity.this;
                    activity.runOnUiThread(() -> applyTranslation(session, activity, translated, requestTerm));
                }
            });
        }
    }

    public static final void setSourceText(TranslatorActivity activity, String text) {
        activity.sourceText = text;
    }

    /**
     * Opens OptionDialog with a title for the chosen side and the current name as the selected
     * value. SubmitHandler receives the side flag and this activity.
     */
    private final void showLanguagePicker(boolean source) {
        OptionDialog.instance.show(this,
                source
                ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}), EMPTY_ARGS, source ? sourceText : targetText,
                new SubmitHandler(source, this));
    }

    public static final void setStatusJob(TranslatorActivity activity, Job job) {
        activity.statusJob = job;
    }

    /**
     * Adds or edits a phrase and then saves and redraws. With a non-blank term and a valid
     * selectedIndex, the selected pair is replaced and keeps its old note when the new one is
     * blank. For example, [(hello, hola)] with index 0 and input ("hi", "") gives [(hi, hola)].
     * With no valid selection the pair is appended and selected.
     */
    private final void addOrUpdatePhrase(String rawTerm, String rawNote) {
        String term = StringsKt.trim((CharSequence) rawTerm).toString();
        String note = StringsKt.trim((CharSequence) rawNote).toString();
        boolean termBlank = StringsKt.isBlank(term);
        // A blank term with a blank note, or with no valid selection, changes nothing and skips
        // the save and the redraw.
        if (termBlank) {
            // A note without a term is attached to the selected phrase.
            if (StringsKt.isBlank(note)) {
                return;
            }
            int size = phrases.size();
            int index = selectedIndex;
            if (index < 0 || index >= size) {
                return;
            }
            String existingTerm = phrases.get(index).getFirst();
            phrases.set(selectedIndex, TuplesKt.to(existingTerm, note));
        } else {
            // A non-blank term also becomes the fallback for the next blank recognition result.
            fallbackText = term;
            int size = phrases.size();
            int index = selectedIndex;
            boolean hasSelection = !(index < 0 || index >= size);
            List<Pair<String, String>> list = phrases;
            if (!hasSelection) {
                list.add(TuplesKt.to(term, note));
                selectedIndex = CollectionsKt.getLastIndex(phrases);
            } else {
                String existingNote = list.get(index).getSecond();
                phrases.set(selectedIndex, TuplesKt.to(term, StringsKt.isBlank(note) ? existingNote : note));
            }
        }
        savePhrases();
        renderPhrases();
    }

    public static final void setTargetText(TranslatorActivity activity, String text) {
        activity.targetText = text;
    }

    /**
     * Drops errors from older sessions and errors that arrive after the activity is finishing or
     * destroyed. Otherwise it ends recording, releases the recorder, and shows the message in the
     * status text and as a toast.
     */
    private final void onRecognitionError(String message, int session) {
        if (session == sessionId && !isFinishing() && !isDestroyed()) {
            recording = false;
            releaseRecorder();
            getBinding().talkButton.setAlpha(1.0F);
            getBinding().statusText.setText(message);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static final void setScrollJob(TranslatorActivity activity, Job job) {
        activity.scrollJob = job;
    }

    /**
     * Starts a session only when not recording, recordJob is inactive, no recognizer exists,
     * delayJob is inactive, and both language names resolve to codes. Then it increments sessionId
     * and clears the per-session state. It launches SearchCoroutine in the lifecycle scope with
     * both codes, this activity and the new session number.
     */
    private final void startSession() {
        if (!recording) {
            Job job = recordJob;
            if (!(job != null && job.isActive()) && recognizer == null) {
                Job delay = this.delayJob;
                if (!(delay != null && delay.isActive())) {
                    PathResolver resolver = PathResolver.INSTANCE;
                    String sourceCode = resolver.resolve(sourceText);
                    String targetCode = resolver.resolve(targetText);
                    // Either language name resolving to null gives a toast and starts nothing.
                    if (sourceCode != null && targetCode != null) {
                        // The pre-increment value becomes this session's id, for example 4 becomes
                        // 5, and callbacks compare against it.
                        int session = ++sessionId;
                        recording = true;
                        currentResult = null;
                        fallbackText = "";
                        Job pendingDelay = this.delayJob;
                        if (pendingDelay != null) {
                            pendingDelay.cancel((java.util.concurrent.CancellationException) null);
                        }
                        // Each session starts with no selection, so its result is added as a new
                        // phrase.
                        selectedIndex = -1;
                        AboutBinding binding = getBinding();
                        binding.statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The lowered alpha marks the button as active; each way a session ends
                        // sets it back to 1.0.
                        binding.talkButton.setAlpha(0.72F);
                        recordJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT, new SearchCoroutine(sourceCode, targetCode, this, session, null));
                        return;
                    }
                    Toast.makeText(this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
            }
        }
        // Reached when a job, a recognizer or a delay from earlier is still live. While recording
        // is true, the extra press is ignored without a toast.
        if (!recording) {
            Toast.makeText(this,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }

    public static final void deliverResult(TranslatorActivity activity, int session) {
        activity.onRecognitionResult(session);
    }

    /**
     * Stops capture without touching sessionId, recordJob or delayJob, which resetSession also
     * clears. Stopping the recorder takes it out of the recording state, so the read loop in
     * startRecording exits and releases it. Exceptions from stop are ignored.
     */
    private final void releaseRecorder() {
        recording = false;
        AudioRecord record = audioRecord;
        if (record != null) {
            try {
                record.stop();
            } catch (Throwable ignored) {
            }
        }
        Recognizer current = recognizer;
        if (current != null) {
            current.cancel();
        }
        recognizer = null;
        Job play = playJob;
        if (play != null) {
            play.cancel((java.util.concurrent.CancellationException) null);
        }
        Job status = statusJob;
        if (status != null) {
            status.cancel((java.util.concurrent.CancellationException) null);
        }
        Job scroll = scrollJob;
        if (scroll != null) {
            scroll.cancel((java.util.concurrent.CancellationException) null);
        }
        playJob = null;
        statusJob = null;
        scrollJob = null;
    }

    /**
     * Static route into addOrUpdatePhrase, used by the translation reply.
     */
    public static final void savePhraseFromUi(TranslatorActivity activity, String term, String note) {
        activity.addOrUpdatePhrase(term, note);
    }

    /**
     * Gives the tab whose number equals mode the selected background. Tab 1 uses the tab_end color
     * resources and tab 0 the tab drawables. Only the records tab's text color follows the mode
     * here.
     */
    private final void updateModeTabs() {
        for (Pair tab : (List<Pair>) CollectionsKt.listOf(new Pair[]{TuplesKt.to(0, getBinding().recordsTab),
                TuplesKt.to(1, getBinding().savedTab)})) {
            int tabMode = ((Number) tab.component1()).intValue();
            View tabView = (View) tab.component2();
            boolean selected = tabMode == mode;
            tabView.setBackgroundResource(tabMode == 1
                    ? selected ? Colors.tab_end_selected : Colors.tab_end_normal
                    : selected ? Drawables.bg_tab_selected : Drawables.bg_tab_normal);
        }
        getBinding().recordsTab
                .setTextColor(mode == 0 ? Color.WHITE
                : Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{})));
    }

    public static final void deliverError(TranslatorActivity activity, String message, int session) {
        activity.onRecognitionError(message, session);
    }

    /**
     * Highlights the tab of selectedCategory with the selected drawable and white text; every
     * other tab gets the normal drawable and a parsed text color.
     */
    private final void updateCategoryTabs() {
        for (Pair tab : (List<Pair>) CollectionsKt.listOf(new Pair[]{TuplesKt.to(CATEGORY_ALL, getBinding().allCategoryTab),
                TuplesKt.to(CATEGORY_B, getBinding().categoryBTab), TuplesKt.to(CATEGORY_C, getBinding().categoryCTab),
                TuplesKt.to(CATEGORY_D, getBinding().categoryDTab), TuplesKt.to(CATEGORY_E, getBinding().categoryETab),
                TuplesKt.to(CATEGORY_F, getBinding().categoryFTab)})) {
            String category = (String) tab.component1();
            TextView tabView = (TextView) tab.component2();
            boolean selected = Intrinsics.areEqual(category, selectedCategory);
            tabView.setBackgroundResource(selected ? Drawables.bg_tab_selected : Drawables.bg_tab_normal);
            tabView.setTextColor(selected ? Color.WHITE
                    : Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }
    }

    public static final void refreshLanguageLabelsUi(TranslatorActivity activity) {
        activity.updateLanguageLabels();
    }

    /**
     * Copies the two language names onto their labels; called after setup and after a swap.
     */
    private final void updateLanguageLabels() {
        getBinding().sourceLanguageText.setText(sourceText);
        getBinding().targetLanguageText.setText(targetText);
    }

    /**
     * Adds one history row. The title, subtitle and action labels depend on the item type: 1, 2 or
     * any other value. The timestamp is formatted with a fixed pattern in Locale.CHINA. Tapping
     * the icon removes the item from ReaderStore's search results and redraws the list.
     */
    private final void addHistoryRow(LinearLayout layout, HistoryItem item) {
        ResultItemBinding row = ResultItemBinding.inflate(getLayoutInflater(), layout, false);
        int type = item.getType();
        Triple labels;
        if (type != 1) {
            if (type != 2) {
                labels = new Triple<>(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                labels = new Triple<>(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            labels = new Triple<>(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        row.titleView.setText((CharSequence) labels.getFirst());
        row.subtitleView.setText((CharSequence) labels.getSecond());
        row.detailView.setText(item.getSourceText());
        row.valueView.setText(item.getTargetText());
        row.timeView.setText(new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                new byte[]{}), Locale.CHINA).format(new Date(item.getTimestamp())));
        row.actionView.setText((CharSequence) labels.getThird());
        row.iconView.setImageResource(Drawables.ic_favorite_on);
        // The content description joins a fixed prefix with the item's source text.
        row.iconView.setContentDescription(StringDecoder.decode(new byte[]{},
                new byte[]{}) + item.getSourceText());
        TranslatorActivity activity = this;
        row.iconView.setOnClickListener(view -> onHistoryFavoriteClick(activity, item, view));
        FrameLayout root = row.getRoot();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every row gets the same top margin, including the first one after a header.
        params.topMargin = getResources().getDimensionPixelSize(Dimens.item_spacing);
        layout.addView(root, params);
    }

    private static final void onHistoryFavoriteClick(TranslatorActivity activity, HistoryItem item, View view) {
        ReaderStore.INSTANCE.removeSearchResult(activity, item);
        activity.refreshResults();
    }

    /**
     * Adds a fixed-height section header. The top margin is added only when the layout already has
     * children, so the first header sits flush with the top of the list.
     */
    private final void addSectionHeader(LinearLayout layout, String title) {
        SectionHeaderBinding header = SectionHeaderBinding.inflate(getLayoutInflater(), layout, false);
        header.titleText.setText(title);
        TextView root = header.getRoot();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(Dimens.section_header_height));
        if (layout.getChildCount() > 0) {
            params.topMargin = getResources().getDimensionPixelSize(Dimens.section_header_spacing);
        }
        layout.addView(root, params);
    }

    /**
     * Fills the shared result row from the record's fields. The icon shows whether the record is
     * active, and tapping it toggles the record through toggleNoteCompleted and redraws the whole
     * list.
     */
    private final void addRecordRow(LinearLayout layout, DownloadRecord record) {
        ResultItemBinding row = ResultItemBinding.inflate(getLayoutInflater(), layout, false);
        row.titleView.setText(record.getPath());
        row.subtitleView.setText(record.getUrl());
        row.detailView.setText(record.getMimeType());
        row.valueView.setText(record.getLabel());
        row.timeView.setText(new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                new byte[]{}), Locale.CHINA).format(new Date(record.getSize())));
        row.actionView.setText(record.getChecksum());
        row.iconView.setImageResource(record.isActive() ? Drawables.ic_favorite_on : Drawables.ic_favorite_off);
        TranslatorActivity activity = this;
        row.iconView.setOnClickListener(view -> onRecordFavoriteClick(activity, record, view));
        FrameLayout root = row.getRoot();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = getResources().getDimensionPixelSize(Dimens.item_spacing);
        layout.addView(root, params);
    }

    private static final void onRecordFavoriteClick(TranslatorActivity activity, DownloadRecord record, View view) {
        ReaderStore.INSTANCE.toggleNoteCompleted(activity, record);
        activity.refreshResults();
    }

    /**
     * Adds a category header with its icon, name and term count. The count comes from
     * countItemsWithCategory, so it covers all terms of the category, not only those matching the
     * search.
     */
    private final void addCategoryHeader(LinearLayout layout, String category) {
        View view = LayoutInflater.from(this).inflate(Layouts.item_category_header, layout, false);
        ((ImageView) view.findViewById(Ids.category_icon)).setImageResource(categoryIcon(category));
        ((TextView) view.findViewById(Ids.category_name)).setText(category);
        ((TextView) view.findViewById(Ids.category_count)).setText(countItemsWithCategory(category) + "");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(Dimens.category_header_height));
        if (layout.getChildCount() > 0) {
            params.topMargin = getResources().getDimensionPixelSize(Dimens.category_header_spacing);
        }
        view.setLayoutParams(params);
        layout.addView(view);
    }

    /**
     * Adds one term row with its text, meaning, active category icon and colored category label.
     * The favourite icon is set from ReaderStore now and is updated again on each tap.
     */
    private final void addTermRow(LinearLayout layout, TermEntry term) {
        View view = LayoutInflater.from(this).inflate(Layouts.item_term_row, layout, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(Dimens.term_row_height));
        params.topMargin = getResources().getDimensionPixelSize(Dimens.term_row_spacing);
        view.setLayoutParams(params);
        ((TextView) view.findViewById(Ids.term_text)).setText(term.getTerm());
        ((TextView) view.findViewById(Ids.term_meaning)).setText(term.getMeaning());
        ((ImageView) view.findViewById(Ids.term_category_icon)).setImageResource(categoryIconActive(term.getCategory()));
        TextView categoryView = view.findViewById(Ids.term_category);
        categoryView.setText(term.getCategory());
        // categoryColor must return a string that Color.parseColor accepts, or this line throws
        // IllegalArgumentException.
        categoryView.setTextColor(Color.parseColor(categoryColor(term.getCategory())));
        ImageView favoriteView = view.findViewById(Ids.term_favorite);
        updateFavoriteIcon(favoriteView, term);
        TranslatorActivity activity = this;
        favoriteView.setOnClickListener(clicked -> onTermFavoriteClick(activity, term, favoriteView, clicked));
        layout.addView(view);
    }

    /**
     * Toggles the term's favourite state in ReaderStore. The returned flag picks which of two
     * fixed messages is shown; the icon itself is redrawn from containsDuration, not from that
     * flag.
     */
    private static final void onTermFavoriteClick(TranslatorActivity activity, TermEntry term, ImageView icon,
            View view) {
        boolean saved = ReaderStore.INSTANCE.toggleDuration(activity, term.getTerm(), term.getMeaning(),
                term.getCategory());
        updateFavoriteIcon(icon, term);
        byte[] bytes = new byte[15];
        String message;
        if (saved) {
            bytes[0] = 17;
            bytes[1] = 17;
            bytes[2] = -93;
            bytes[3] = 39;
            bytes[4] = -43;
            bytes[5] = -78;
            bytes[6] = 15;
            bytes[7] = -107;
            bytes[8] = 123;
            bytes[9] = 65;
            bytes[10] = -114;
            bytes[11] = 108;
            bytes[12] = -92;
            bytes[13] = -117;
            bytes[14] = 66;
            message = StringDecoder.decode(bytes, new byte[]{});
        } else {
            bytes[0] = -3;
            bytes[1] = -119;
            bytes[2] = -86;
            bytes[3] = -22;
            bytes[4] = 24;
            bytes[5] = 7;
            bytes[6] = -41;
            bytes[7] = -73;
            bytes[8] = -112;
            bytes[9] = -40;
            bytes[10] = -116;
            bytes[11] = -71;
            bytes[12] = 127;
            bytes[13] = 6;
            bytes[14] = -66;
            message = StringDecoder.decode(bytes, new byte[]{});
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The favourite icon follows ReaderStore.containsDuration for the term, meaning and category
     * together.
     */
    private static final void updateFavoriteIcon(ImageView view, TermEntry term) {
        view.setImageResource(ReaderStore.INSTANCE.containsDuration(term.getTerm(), term.getMeaning(), term.getCategory())
                ? Drawables.ic_favorite_on : Drawables.ic_favorite_off);
    }

    // The case values are the hash codes of the category names.
    private final int categoryIcon(String category) {
        // The equals check rejects other strings that share a hash code. Only categories B, C, D
        // and E have their own icon, and every other name gets the default.
        switch (category.hashCode()) {
            case 676494:
                if (!category.equals(CATEGORY_C)) {
                    break;
                }
                return Drawables.ic_category_c;
            case 832755:
                if (!category.equals(CATEGORY_D)) {
                    break;
                }
                return Drawables.ic_category_d;
            case 842535:
                if (!category.equals(CATEGORY_B)) {
                    break;
                }
                return Drawables.ic_category_b;
            case 1051698:
                if (!category.equals(CATEGORY_E)) {
                    break;
                }
                return Drawables.ic_category_e;
            default:
                break;
        }
        return Drawables.ic_category_default;
    }

    /**
     * Same lookup as categoryIcon, returning the active icon variants used in term rows.
     */
    private final int categoryIconActive(String category) {
        switch (category.hashCode()) {
            case 676494:
                if (!category.equals(CATEGORY_C)) {
                    break;
                }
                return Drawables.ic_category_c_active;
            case 832755:
                if (!category.equals(CATEGORY_D)) {
                    break;
                }
                return Drawables.ic_category_d_active;
            case 842535:
                if (!category.equals(CATEGORY_B)) {
                    break;
                }
                return Drawables.ic_category_b_active;
            case 1051698:
                if (!category.equals(CATEGORY_E)) {
                    break;
                }
                return Drawables.ic_category_e_active;
            default:
                break;
        }
        return Drawables.ic_category_default_active;
    }

    /**
     * Same lookup as categoryIcon, returning a color string for the term's category label, with a
     * fallback color for every other name.
     */
    private final String categoryColor(String category) {
        switch (category.hashCode()) {
            case 676494:
                if (!category.equals(CATEGORY_C)) {
                    break;
                }
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 832755:
                if (!category.equals(CATEGORY_D)) {
                    break;
                }
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            case 842535:
                if (!category.equals(CATEGORY_B)) {
                    break;
                }
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            case 1051698:
                if (!category.equals(CATEGORY_E)) {
                    break;
                }
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            default:
                break;
        }
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Full reset of the phrase panel. Unlike releaseRecorder, it also cancels recordJob and
     * delayJob, clears the per-session fields and erases all phrases. showToast is true only for
     * the reset button.
     */
    private final void resetSession(boolean showToast) {
        // Bumping the session makes pending callbacks of the old session no-ops.
        sessionId++;
        recording = false;
        AudioRecord record = audioRecord;
        if (record != null) {
            try {
                record.stop();
            } catch (Throwable ignored) {
            }
        }
        Recognizer current = recognizer;
        if (current != null) {
            current.cancel();
        }
        recognizer = null;
        Job record1 = recordJob;
        if (record1 != null) {
            record1.cancel((java.util.concurrent.CancellationException) null);
        }
        Job play = playJob;
        if (play != null) {
            play.cancel((java.util.concurrent.CancellationException) null);
        }
        Job status = statusJob;
        if (status != null) {
            status.cancel((java.util.concurrent.CancellationException) null);
        }
        Job scroll = scrollJob;
        if (scroll != null) {
            scroll.cancel((java.util.concurrent.CancellationException) null);
        }
        Job delay = this.delayJob;
        if (delay != null) {
            delay.cancel((java.util.concurrent.CancellationException) null);
        }
        recordJob = null;
        playJob = null;
        statusJob = null;
        scrollJob = null;
        this.delayJob = null;
        currentResult = null;
        fallbackText = "";
        selectedIndex = -1;
        // The emptied list is saved as well, so the reset still holds after a restart.
        phrases.clear();
        savePhrases();
        renderPhrases();
        AboutBinding binding = getBinding();
        binding.statusText.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        binding.talkButton.setAlpha(1.0F);
        if (showToast) {
            Toast.makeText(this,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows only the list panel, wires the clear button and both tabs, and redraws on every change
     * in the search box before the first draw.
     */
    private final void setupListMode() {
        AboutBinding binding = getBinding();
        binding.translatePanel.setVisibility(View.GONE);
        binding.secondaryPanel.setVisibility(View.GONE);
        binding.listPanel.setVisibility(View.VISIBLE);
        binding.termsPanel.setVisibility(View.GONE);
        binding.titleText.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        TranslatorActivity activity = this;
        binding.clearButton.setOnClickListener(view -> onClearClick(activity, view));
        binding.recordsTab.setOnClickListener(view -> onRecordsTabClick(activity, view));
        binding.savedTab.setOnClickListener(view -> onSavedTabClick(activity, view));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                TranslatorActivity.refreshFromWatcher(TranslatorActivity.this);
            }
        });
        refreshResults();
    }

    /**
     * Switches to the history tab (mode 1) and redraws.
     */
    private static final void onSavedTabClick(TranslatorActivity activity, View view) {
        activity.mode = 1;
        activity.refreshResults();
    }

    /**
     * In mode 1 it clears completed history and toasts the number removed, but only when that
     * number is above zero. In any other mode it clears notes with no toast. Both paths redraw
     * afterwards.
     */
    private static final void onClearClick(TranslatorActivity activity, View view) {
        if (activity.mode == 1) {
            int cleared = ReaderStore.INSTANCE.clearCompleted(activity);
            if (cleared > 0) {
                Toast.makeText(activity,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + cleared + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
        } else {
            ReaderStore.INSTANCE.clearNotes(activity);
        }
        activity.refreshResults();
    }

    /**
     * Switches to the records tab (mode 0) and redraws.
     */
    private static final void onRecordsTabClick(TranslatorActivity activity, View view) {
        activity.mode = 0;
        activity.refreshResults();
    }

    /**
     * Shows only the terms panel. Each category tab click sets selectedCategory and redraws, and
     * the term search box redraws on every change.
     */
    private final void setupTagMode() {
        AboutBinding binding = getBinding();
        binding.translatePanel.setVisibility(View.GONE);
        binding.secondaryPanel.setVisibility(View.GONE);
        binding.listPanel.setVisibility(View.GONE);
        binding.termsPanel.setVisibility(View.VISIBLE);
        binding.titleText.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        for (Pair tab : (List<Pair>) CollectionsKt.listOf(new Pair[]{TuplesKt.to(CATEGORY_ALL, binding.allCategoryTab),
                TuplesKt.to(CATEGORY_B, binding.categoryBTab), TuplesKt.to(CATEGORY_C, binding.categoryCTab),
                TuplesKt.to(CATEGORY_D, binding.categoryDTab), TuplesKt.to(CATEGORY_E, binding.categoryETab),
                TuplesKt.to(CATEGORY_F, binding.categoryFTab)})) {
            String category = (String) tab.component1();
            TranslatorActivity activity = this;
            ((TextView) tab.component2()).setOnClickListener(view -> onCategoryTabClick(activity, category, view));
        }
        binding.termSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                TranslatorActivity.refreshItemsFromWatcher(TranslatorActivity.this);
            }
        });
        renderItemList();
    }

    /**
     * Selects the clicked category and redraws; the search text is kept.
     */
    private static final void onCategoryTabClick(TranslatorActivity activity, String category, View view) {
        activity.selectedCategory = category;
        activity.renderItemList();
    }

    /**
     * Shows the translate panel, labels the languages, and wires the language pickers, the swap,
     * push to talk and reset. Phrases are loaded before the first draw.
     */
    private final void setupPhraseMode() {
        AboutBinding binding = getBinding();
        binding.titleText.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        binding.translatePanel.setVisibility(View.VISIBLE);
        binding.secondaryPanel.setVisibility(View.GONE);
        binding.listPanel.setVisibility(View.GONE);
        updateLanguageLabels();
        TranslatorActivity activity = this;
        binding.sourceLanguageText.setOnClickListener(view -> onSourceLanguageClick(activity, view));
        binding.targetLanguageText.setOnClickListener(view -> onTargetLanguageClick(activity, view));
        binding.swapButton.setOnClickListener(view -> onSwapClick(activity, view));
        binding.talkButton.setOnTouchListener((view, event) -> onTalkTouch(activity, view, event));
        binding.resetButton.setOnClickListener(view -> onResetClick(activity, view));
        loadPhrases();
        renderPhrases();
    }

    private static final void onSourceLanguageClick(TranslatorActivity activity, View view) {
        activity.showLanguagePicker(true);
    }

    private static final void onTargetLanguageClick(TranslatorActivity activity, View view) {
        activity.showLanguagePicker(false);
    }

    /**
     * Swaps only the two names and their labels. For example, source A and target B become source
     * B and target A; codes are resolved again at the next session.
     */
    private static final void onSwapClick(TranslatorActivity activity, View view) {
        String previousSource = activity.sourceText;
        activity.sourceText = activity.targetText;
        activity.targetText = previousSource;
        activity.updateLanguageLabels();
    }

    // Push to talk: recording runs while the button is held down.
    private static final boolean onTalkTouch(TranslatorActivity activity, View view, MotionEvent event) {
        // Action codes: 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; others such as
        // moves are ignored. A cancel stops recording just as a release does.
        int action = event.getAction();
        if (action != 0) {
            if (action == 1 || action == 3) {
                activity.stopHoldRecording();
            }
        } else {
            activity.startHoldToRecord();
        }
        // Returning true consumes ACTION_DOWN, which the view system requires before it delivers
        // the later UP or CANCEL events to this listener.
        return true;
    }

    private static final void onResetClick(TranslatorActivity activity, View view) {
        activity.resetSession(true);
    }

    /**
     * Ends capture for the current session without changing sessionId. It stops the recorder,
     * tells the recognizer that no more audio follows, replaces any earlier wait, and schedules
     * deliverResult for this session.
     */
    private final void stopHoldRecording() {
        if (!recording) {
            return;
        }
        // Captured now so that the delayed delivery targets this session; if a newer session or a
        // reset changes sessionId, that delivery becomes a no-op.
        int session = sessionId;
        recording = false;
        AboutBinding binding = getBinding();
        binding.statusText.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        binding.talkButton.setAlpha(1.0F);
        AudioRecord record = audioRecord;
        if (record != null) {
            try {
                record.stop();
            } catch (Throwable ignored) {
            }
        }
        Recognizer current = recognizer;
        if (current != null) {
            current.finishAudio();
        }
        Job delay = this.delayJob;
        if (delay != null) {
            delay.cancel((java.util.concurrent.CancellationException) null);
        }
        // Gives the recognizer up to 30 seconds before the result is taken as final.
        final class DelayedStop extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * label holds the resume point: 0 has not yet waited, and 1 returns after the delay.
             */
            int label;

            DelayedStop(Continuation<? super DelayedStop> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new DelayedStop((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    // If delay returns without suspending, control falls through and delivers at
                    // once.
                    if (DelayKt.delay(30000L, this) == suspended) {
                        return suspended;
                    }
                }
                // deliverResult leads to onRecognitionResult, which checks the session again.
                TranslatorActivity.deliverResult(TranslatorActivity.this, session);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((DelayedStop) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Runs in the lifecycle scope, so the wait is cancelled when the activity is destroyed, as
        // well as by the explicit cancels in this class.
        this.delayJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new DelayedStop(null));
    }

    /**
     * A key that was never written reads as 0.
     */
    private final int getPermissionCount(String key) {
        return getSharedPreferences(PREFS_COUNTERS, Context.MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * Read, add one, write, and return the new value; for example, a stored 1 becomes 2, which
     * reaches the limit that startHoldToRecord checks.
     */
    private final int incrementPermissionCount(String key) {
        int count = getPermissionCount(key) + 1;
        getSharedPreferences(PREFS_COUNTERS, Context.MODE_PRIVATE).edit().putInt(key, count).apply();
        return count;
    }

    private static final void onBackClick(TranslatorActivity activity, View view) {
        activity.finish();
    }

    public static final Recognizer getRecognizer(TranslatorActivity activity) {
        return activity.recognizer;
    }

    /**
     * Replaces phrases with the saved list and clears the selection. A missing value reads as "",
     * which the JSONArray constructor rejects, so it leaves the list empty, just as malformed JSON
     * does. Entries that are not objects, or whose trimmed term is blank, are skipped; missing
     * fields read as "".
     */
    private final void loadPhrases() {
        phrases.clear();
        selectedIndex = -1;
        String prefsName = TranslatorActivity.PREFS_PHRASES;
        String stored = getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(KEY_PHRASES, "");
        String json = stored != null ? stored : "";
        JSONArray array;
        try {
            array = new JSONArray(json);
        } catch (Throwable e) {
            array = null;
        }
        if (array == null) {
            return;
        }
        int length = array.length();
        for (int index = 0; index < length; index++) {
            JSONObject object = array.optJSONObject(index);
            if (object != null) {
                String rawTerm = object.optString(KEY_PHRASE_TERM);
                String term = StringsKt.trim((CharSequence) rawTerm).toString();
                if (!StringsKt.isBlank(term)) {
                    String rawNote = object.optString(KEY_PHRASE_NOTE);
                    phrases.add(TuplesKt.to(term, StringsKt.trim((CharSequence) rawNote).toString()));
                }
            }
        }
    }

    public static final AboutBinding getBinding(TranslatorActivity activity) {
        return activity.getBinding();
    }

    /**
     * Looks up one permission in the result map. TRUE resets its denial counter and updates the
     * status text. Any other value, including a missing key, increments the counter, and the
     * message depends on whether the counter reached 2, the same limit startHoldToRecord uses.
     */
    private static final void onPermissionResult(TranslatorActivity activity, Map map) {
        String message;
        if (Intrinsics.areEqual(map.get(StringDecoder.decode(new byte[]{},
                new byte[]{})), Boolean.TRUE)) {
            activity.resetPermissionDenials(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            activity.getBinding().statusText
                    .setText(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            message = activity.incrementPermissionCount(StringDecoder.decode(new byte[]{},
                    new byte[]{})) >= 2
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static final Job getDelayJob(TranslatorActivity activity) {
        return activity.delayJob;
    }

    /**
     * Blocking capture loop at 16 kHz. Source 1 is MediaRecorder.AudioSource.MIC, channel 16 is
     * AudioFormat.CHANNEL_IN_MONO and format 2 is ENCODING_PCM_16BIT, so 3200 bytes hold 1600
     * samples, that is 100 ms. Errors are posted to the lifecycle scope, whose main dispatcher
     * runs deliverError with this session.
     */
    @SuppressLint("MissingPermission")
    private final void startRecording(Recognizer recognizer, int session) {
        int minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
        // getMinBufferSize returns a negative error code when the device rejects these parameters,
        // and then no recorder is created.
        if (minBufferSize <= 0) {
            final class MicErrorNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                int label;

                MicErrorNotifier(Continuation<? super MicErrorNotifier> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new MicErrorNotifier((Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    ResultKt.throwOnFailure(result);
                    TranslatorActivity.deliverError(TranslatorActivity.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), session);
                    return Unit.INSTANCE;
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((MicErrorNotifier) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MicErrorNotifier(null));
            return;
        }
        AudioRecord created;
        try {
            // The buffer is at least 3200 bytes so that one full read fits; for example, a minimum
            // of 1280 becomes 3200 and a minimum of 4096 stays 4096.
            created = new AudioRecord(1, 16000, 16, 2, Math.max(3200, minBufferSize));
        } catch (Throwable e) {
            created = null;
        }
        // A constructor failure leaves created null and falls through to StartErrorNotifier below.
        if (created != null) {
            AudioRecord record = created;
            audioRecord = record;
            try {
                record.startRecording();
                byte[] buffer = new byte[3200];
                // Stops as soon as the button is released or a newer session started.
                while (recording && session == sessionId && record.getRecordingState() == 3) {
                    // read can return fewer bytes, zero, or a negative error code; only positive
                    // counts are forwarded.
                    int read = record.read(buffer, 0, 3200);
                    if (read > 0) {
                        // Copies only the bytes read, so a read of 1600 gives a 1600-byte chunk,
                        // and the next read cannot overwrite data the recognizer already holds.
                        byte[] chunk = Arrays.copyOf(buffer, read);
                        recognizer.sendAudio(chunk);
                    }
                }
                // Reached when the loop ends normally; it marks the end of the stream for the
                // recognizer.
                recognizer.finishAudio();
            } catch (Exception e) {
                // Errors are reported only while this session is still recording; failures after a
                // stop, a reset or a newer session are silent.
                if (recording && session == sessionId) {
                    final class ReadErrorNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                        int label;

                        ReadErrorNotifier(Continuation<? super ReadErrorNotifier> completion) {
                            super(2, (Continuation) completion);
                        }

                        @Override
                        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                            return (Continuation<Unit>) (Continuation) new ReadErrorNotifier((Continuation) completion);
                        }

                        @Override
                        public final Object invokeSuspend(Object result) {
                            IntrinsicsKt.getCOROUTINE_SUSPENDED();
                            if (label != 0) {
                                throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            ResultKt.throwOnFailure(result);
                            TranslatorActivity.deliverError(TranslatorActivity.this,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), session);
                            return Unit.INSTANCE;
                        }

                        @Override
                        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                            return ((ReadErrorNotifier) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                        }
                    }
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReadErrorNotifier(null));
                }
            } finally {
                // Always stops and releases the recorder it created. The field is cleared only if
                // it still points to this recorder, so a newer session's recorder is left alone.
                try {
                    record.stop();
                } catch (Throwable ignored) {
                }
                record.release();
                if (audioRecord == record) {
                    audioRecord = null;
                }
            }
            return;
        }
        final class StartErrorNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            int label;

            StartErrorNotifier(Continuation<? super StartErrorNotifier> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new StartErrorNotifier((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
                TranslatorActivity.deliverError(TranslatorActivity.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), session);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((StartErrorNotifier) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartErrorNotifier(null));
    }

    public static final ActivityResultLauncher getPermissionLauncher(TranslatorActivity activity) {
        return activity.permissionLauncher;
    }

    /**
     * Shows history items. Every stored item is fetched (limit Integer.MAX_VALUE) and kept when
     * the keyword is blank or appears, ignoring case, in the source text, note or target text. The
     * matches are grouped by type in CATEGORY_IDS order under one header each, and the count and
     * empty state work as in showCategoryList.
     */
    private final void showSearchResults(String keyword) {
        Iterable items = ReaderStore.INSTANCE.getSearchResults(Integer.MAX_VALUE);
        ArrayList results = new ArrayList<>();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            HistoryItem item = (HistoryItem) element;
            boolean matches = StringsKt.isBlank(keyword) || StringsKt.contains(item.getSourceText(), keyword, true)
                    || StringsKt.contains(item.getNote(), keyword, true)
                    || StringsKt.contains(item.getTargetText(), keyword, true);
            if (matches) {
                results.add(element);
            }
        }
        AboutBinding binding = getBinding();
        updateModeTabs();
        binding.clearButton.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        TextView countView = binding.countText;
        StringBuilder builder;
        String suffix;
        if (keyword.length() > 0) {
            builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(results.size());
            suffix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            builder = new StringBuilder();
            builder.append('\u5171');
            builder.append(results.size());
            suffix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        countView.setText(builder.append(suffix).toString());
        boolean hasResults = !results.isEmpty();
        binding.countText.setVisibility(hasResults ? View.VISIBLE : View.GONE);
        binding.clearButton.setVisibility(hasResults ? View.VISIBLE : View.GONE);
        binding.resultsScroll.setVisibility(hasResults ? View.VISIBLE : View.GONE);
        binding.emptyView.setVisibility(hasResults ? View.GONE : View.VISIBLE);
        if (!hasResults) {
            binding.emptyTitle.setText(keyword.length() > 0
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.emptyHint.setText(keyword.length() > 0
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        binding.resultsList.removeAllViews();
        for (Pair<Integer, String> group : CATEGORY_IDS) {
            int type = ((Number) group.component1()).intValue();
            String label = group.component2();
            ArrayList groupItems = new ArrayList<>();
            Iterator resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                Object element = resultIterator.next();
                if (((HistoryItem) element).getType() == type) {
                    groupItems.add(element);
                }
            }
            if (!groupItems.isEmpty()) {
                LinearLayout list = binding.resultsList;
                addSectionHeader(list, label);
                for (HistoryItem item : (ArrayList<HistoryItem>) groupItems) {
                    LinearLayout rowList = binding.resultsList;
                    addHistoryRow(rowList, item);
                }
            }
        }
    }

    public static final int getSessionId(TranslatorActivity activity) {
        return activity.sessionId;
    }

    /**
     * Trims the search box text, using "" when it is null, and draws the history list when mode is
     * 1 or the record list otherwise.
     */
    private final void refreshResults() {
        Editable text = getBinding().searchInput.getText();
        String raw;
        String keyword;
        if (text != null && (raw = text.toString()) != null) {
            keyword = StringsKt.trim((CharSequence) raw).toString();
        } else {
            keyword = null;
        }
        if (keyword == null) {
            keyword = "";
        }
        if (mode == 1) {
            showSearchResults(keyword);
        } else {
            showCategoryList(keyword);
        }
    }

    public static final boolean isRecording(TranslatorActivity activity) {
        return activity.recording;
    }

    /**
     * Keeps the terms that fit the selected category (every term for CATEGORY_ALL) and match the
     * trimmed search text. It updates the tabs and shows either the empty view or one section per
     * category that has matches.
     */
    private final void renderItemList() {
        AboutBinding binding = getBinding();
        Editable text = binding.termSearchInput.getText();
        String raw;
        String keyword;
        if (text != null && (raw = text.toString()) != null) {
            keyword = StringsKt.trim((CharSequence) raw).toString();
        } else {
            keyword = null;
        }
        if (keyword == null) {
            keyword = "";
        }
        Iterable terms = this.allTerms;
        ArrayList matched = new ArrayList<>();
        Iterator iterator = terms.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            TermEntry term = (TermEntry) element;
            if ((Intrinsics.areEqual(selectedCategory, CATEGORY_ALL)
                    || Intrinsics.areEqual(term.getCategory(), selectedCategory)) && term.matches(keyword)) {
                matched.add(element);
            }
        }
        binding.termList.removeAllViews();
        updateCategoryTabs();
        boolean hasResults = !matched.isEmpty();
        binding.termContent.setVisibility(hasResults ? View.VISIBLE : View.GONE);
        binding.termEmptyView.setVisibility(hasResults ? View.GONE : View.VISIBLE);
        if (!hasResults) {
            return;
        }
        // Section order is ALL_CATEGORY_NAMES for the all-category tab; otherwise there is just
        // the one selected category.
        for (String category : Intrinsics.areEqual(selectedCategory, CATEGORY_ALL) ? ALL_CATEGORY_NAMES
                : CollectionsKt.listOf(selectedCategory)) {
            ArrayList categoryTerms = new ArrayList<>();
            Iterator matchedIterator = matched.iterator();
            while (matchedIterator.hasNext()) {
                Object element = matchedIterator.next();
                if (Intrinsics.areEqual(((TermEntry) element).getCategory(), category)) {
                    categoryTerms.add(element);
                }
            }
            if (!categoryTerms.isEmpty()) {
                LinearLayout list = binding.termList;
                addCategoryHeader(list, category);
                for (TermEntry term : (ArrayList<TermEntry>) categoryTerms) {
                    LinearLayout rowList = binding.termList;
                    addTermRow(rowList, term);
                }
            }
        }
    }

    /**
     * Loads ReaderStore before any panel reads from it. A missing mode extra means the phrase
     * panel, and mode 1 is set only when both the mode and submode extras match the search values.
     * Any mode other than phrase or tag opens the list panel.
     */
    @Override
    protected void initView() {
        ReaderStore.INSTANCE.load(this);
        String stringExtra = getIntent().getStringExtra(EXTRA_MODE);
        if (stringExtra == null) {
            stringExtra = MODE_PHRASE;
        }
        intentMode = stringExtra;
        mode = Intrinsics.areEqual(stringExtra, MODE_SEARCH_VALUE)
                && Intrinsics.areEqual(getIntent().getStringExtra(EXTRA_SUBMODE), SUBMODE_SEARCH_VALUE) ? 1 : 0;
        TranslatorActivity activity = this;
        getBinding().backButton.setOnClickListener(view -> onBackClick(activity, view));
        if (Intrinsics.areEqual(intentMode, MODE_PHRASE)) {
            setupPhraseMode();
        } else if (Intrinsics.areEqual(intentMode, MODE_TAG)) {
            setupTagMode();
        } else {
            setupListMode();
        }
    }

    /**
     * Clears recording first so the read loop exits, and cancels the session and delay jobs so no
     * delivery runs after destruction. releaseRecorder then cancels the helper jobs and the
     * recognizer. Any recorder still set is stopped and released before the base class runs.
     */
    @Override
    protected void onDestroy() {
        recording = false;
        Job record1 = recordJob;
        if (record1 != null) {
            record1.cancel((java.util.concurrent.CancellationException) null);
        }
        Job delay = this.delayJob;
        if (delay != null) {
            delay.cancel((java.util.concurrent.CancellationException) null);
        }
        releaseRecorder();
        AudioRecord record = audioRecord;
        if (record != null) {
            try {
                record.stop();
            } catch (Throwable ignored) {
            }
            record.release();
        }
        audioRecord = null;
        super.onDestroy();
    }

    /**
     * Inflates the screen layout; getBinding returns the binding made here.
     */
    @Override
    protected AboutBinding createBinding() {
        return AboutBinding.inflate(getLayoutInflater());
    }

    /**
     * Throws any throwable without declaring it. The cast to T is erased, so checked exceptions
     * pass through unchanged, and the RuntimeException return type lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Immutable catalogue entry made of a term, its meaning and its category name.
     */
    private static final class TermEntry {
        private final String term;
        private final String meaning;
        private final String category;

        public TermEntry(String term, String meaning, String category) {
            this.term = term;
            this.meaning = meaning;
            this.category = category;
        }

        public final String getCategory() {
            return category;
        }

        public final String getTerm() {
            return term;
        }

        public final String getMeaning() {
            return meaning;
        }

        /**
         * An empty keyword matches every entry. Term and meaning are searched ignoring case, but
         * the category case-sensitively; for example, keyword "HI" matches the term "hi there".
         */
        public final boolean matches(String keyword) {
            return keyword.length() == 0 || StringsKt.contains(term, keyword, true)
                    || StringsKt.contains(meaning, keyword, true)
                    || StringsKt.contains(category, keyword, false);
        }
    }

    /**
     * Empty companion holder; the constructor that takes a DefaultConstructorMarker only calls the
     * private one.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
