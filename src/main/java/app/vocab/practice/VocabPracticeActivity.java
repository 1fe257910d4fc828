/*
 * Runs a vocabulary activity that shows one of three screens, chosen in initView from an intent
 * extra: a flash-card practice session, a word list browsed by index letter with a filter and
 * favourites, and a word list filtered by a list or tag name, with dialogs to add and edit words
 * and tags. All data comes from ReaderStore.INSTANCE, which initView loads before any screen is
 * built. Each screen inflates its current layout into one of three containers in the root binding
 * and caches the binding and layout id. Its refresh method picks the layout the data needs,
 * re-inflates when that changes, and calls itself once more to fill the new views. Dialog state
 * lives in Kotlin Ref holders shared by that dialog's listener lambdas, and every listener funnels
 * into one redraw method.
 */
package app.vocab.practice;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import activity.BaseActivity;

import app.card.CardItemBinding;
import app.layouts.EditPanelBinding;
import app.form.FormScreenBinding;
import app.letter.LetterItemBinding;
import app.listener.AnswerShownListener;
import app.model.Record;
import app.options.OptionsDialogBinding;
import app.quiz.PracticeScreenBinding;
import app.ui2.Colors;
import app.ui2.Dimens;
import app.ui2.DrawableIds;
import app.ui2.Layouts;
import app.ui2.ResourceIds;
import app.ui.list.ListItemBinding;
import app.screen.VocabPracticeBinding;
import app.storage.ReaderStore;
import strings.StringDecoder;
import app.ui.dialog.WordDialogBinding;
import app.ui.form.FormBinding;
import app.ui.item.ItemViewBinding;

import kotlin.text.StringsKt;

import kotlin.TuplesKt;
import kotlin.Unit;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.ranges.RangesKt;

/**
 * Hosts all three screens in one activity. getBinding() returns the root binding made by
 * createBinding, and its listContainer, searchContainer and practiceContainer each hold one
 * dynamically inflated layout. Only the container of the chosen screen is made visible, so the
 * other two stay empty and hidden for the life of the activity.
 */
public final class VocabPracticeActivity extends BaseActivity<VocabPracticeBinding> {

	/**
	 * Intent extra key holding the screen mode; initView reads it, and onRetryClick writes
	 * MODE_SEARCH under it when it relaunches this activity.
	 */
	public static final String EXTRA_MODE = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Mode used when the intent carries no mode extra; like any value other than MODE_SEARCH and
	 * MODE_LIST, it leads initView to showListMode.
	 */
	public static final String MODE_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Mode value that initView maps to showSearchMode, the list filtered by query.
	 */
	public static final String MODE_SEARCH = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Mode value that initView maps to showPracticeMode, the card session.
	 */
	public static final String MODE_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Each character becomes one button in the letter bar, in this order, built by
	 * populateLetterBar; an index letter not in this string still counts in letterIndex and
	 * letterCounts but gets no button.
	 */
	private static final String INDEX_LETTERS = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Companion holder created once with a null marker; it declares no members.
	 */
	public static final Companion Companion = new Companion(null);

	/**
	 * Zero-based position in wordList of the card on screen; recordAnswer advances it, and once it
	 * equals wordList.size() the results panel replaces the card.
	 */
	private int cardIndex;

	/**
	 * Correct answers in the current session, shown on the results panel; resetSession and
	 * showPracticeMode reset it along with wrongCount.
	 */
	private int correctCount;

	/**
	 * Wrong answers in the current session, shown next to correctCount on the results panel.
	 */
	private int wrongCount;

	/**
	 * Whether the current card shows its back side; a card tap toggles it, and recordAnswer clears
	 * it so every next card starts on the front.
	 */
	private boolean revealed;

	/**
	 * Binding of the layout currently inside listContainer, null until the first inflateEntryView;
	 * it is replaced whenever refreshResults needs another layout, so views taken from it must not
	 * be kept across refreshes.
	 */
	private FormScreenBinding searchBinding;

	/**
	 * Binding of the layout currently inside searchContainer, managed by inflateSearchView in the
	 * same way.
	 */
	private EditPanelBinding listBinding;

	/**
	 * Binding of the layout currently inside practiceContainer; the empty, card and results
	 * layouts are all bound with this one binding type by inflatePracticeView.
	 */
	private PracticeScreenBinding practiceBinding;

	/**
	 * Layout id that searchBinding was inflated from; with a non-null binding it lets
	 * inflateEntryView skip re-inflating the same layout.
	 */
	private int searchLayoutId;

	/**
	 * Layout id behind listBinding, compared by refreshWordList and inflateSearchView to decide
	 * whether to re-inflate.
	 */
	private int listLayoutId;

	/**
	 * Layout id behind practiceBinding, compared by showCurrentCard and inflatePracticeView.
	 */
	private int practiceLayoutId;

	/**
	 * Set while this code fills a search field itself, so the text watchers skip their refresh;
	 * otherwise setText inside an inflate method would start a refresh before the new binding is
	 * fully set up.
	 */
	private boolean ignoringTextChanges;

	/**
	 * Mode string taken from the intent; set once in initView and only compared there.
	 */
	private String mode = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Filter passed to findEntriesByType on the letter-indexed screen; the two header buttons set
	 * it to 4 or 6, and the button matching the current value is drawn selected. It starts at 4.
	 */
	private int filterType = 4;

	/**
	 * List or tag name passed to findEntriesInList on the filtered screen; quick-filter buttons,
	 * adding a tag and renaming the current tag change it, and showWordDialog uses it as the
	 * default tag of a new word.
	 */
	private String query = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Cards of the current practice session, fetched once per start or restart; an empty list
	 * leads to the empty state instead of a card.
	 */
	private List<Record> wordList = CollectionsKt.emptyList();

	/**
	 * Index letter whose entries are listed while the search text is empty; refreshResults and
	 * populateLetterBar move it to the first letter that has entries, or to 'A' when there are
	 * none.
	 */
	private char selectedLetter = 'A';

	/**
	 * Maps each index letter to the position of its first entry in the sorted list given to
	 * populateLetterBar; here only the presence of a key is read, to dim letters without entries
	 * and to ignore taps on them.
	 */
	private Map<Character, Integer> letterIndex = MapsKt.emptyMap();

	/**
	 * Number of entries per index letter, shown beside the selected letter by selectLetter.
	 */
	private Map<Character, Integer> letterCounts = MapsKt.emptyMap();

	/**
	 * Row tap on the letter-indexed list: asks the store to copy the record into a list named by a
	 * fixed string, then shows one of two toasts depending on the boolean the store returns; the
	 * displayed rows are not rebuilt.
	 */
	private static final void onFavoriteClick(VocabPracticeActivity activity, Record record, View view) {
		Toast.makeText(activity,
				ReaderStore.INSTANCE.copyEntryToList(activity, record, StringDecoder.decode(new byte[]{}, new byte[]{}))
						? StringDecoder.decode(new byte[]{}, new byte[]{})
						: StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Redraws the whole word dialog from its four shared holders, so each option handler only
	 * changes one holder and then calls this. Each tag option is drawn selected when valueRef
	 * equals that option's fixed string, and each level option when noteRef equals its own.
	 * modeRef picks which of the two mode buttons is selected and which title and hint texts show.
	 * activeRef dims the practise button to 45 percent opacity when false.
	 */
	private static final void updateDialogViews(VocabPracticeActivity activity, WordDialogBinding binding, ObjectRef<String> valueRef, ObjectRef<String> noteRef, BooleanRef modeRef, BooleanRef activeRef) {
		activity.styleToggleButton(binding.tagOneOption, Intrinsics.areEqual(valueRef.element, StringDecoder.decode(new byte[]{}, new byte[]{})));
		activity.styleToggleButton(binding.tagTwoOption, Intrinsics.areEqual(valueRef.element, StringDecoder.decode(new byte[]{}, new byte[]{})));
		activity.styleToggleButton(binding.tagThreeOption, Intrinsics.areEqual(valueRef.element, StringDecoder.decode(new byte[]{}, new byte[]{})));
		activity.styleToggleButton(binding.tagFourOption, Intrinsics.areEqual(valueRef.element, StringDecoder.decode(new byte[]{}, new byte[]{})));
		activity.styleToggleButton(binding.levelOneOption, Intrinsics.areEqual(noteRef.element, StringDecoder.decode(new byte[]{}, new byte[]{})));
		activity.styleToggleButton(binding.levelTwoOption, Intrinsics.areEqual(noteRef.element, StringDecoder.decode(new byte[]{}, new byte[]{})));
		activity.styleToggleButton(binding.levelThreeOption, Intrinsics.areEqual(noteRef.element, StringDecoder.decode(new byte[]{}, new byte[]{})));
		activity.styleToggleButton(binding.levelFourOption, Intrinsics.areEqual(noteRef.element, StringDecoder.decode(new byte[]{}, new byte[]{})));
		activity.styleToggleButton(binding.wordModeOption, modeRef.element);
		activity.styleToggleButton(binding.phraseModeOption, !modeRef.element);
		binding.labelTitle.setText(modeRef.element
				? StringDecoder.decode(new byte[]{}, new byte[]{})
				: StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.labelInput.setHint(modeRef.element
				? StringDecoder.decode(new byte[]{}, new byte[]{})
				: StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.practiseButton.setAlpha(activeRef.element ? 1.0F : 0.45F);
	}

	/**
	 * Rebuilds the filtered list for query and the trimmed search text. It first picks the empty
	 * or the normal layout from whether anything matches. When that differs from the inflated one,
	 * it inflates the new layout with the current text carried over and calls itself once more;
	 * the second pass finds the ids equal and fills the new views. Example: deleting the last
	 * matching word yields no entries, so word_list_empty is inflated, and the second pass shows
	 * the empty frame.
	 */
	private final void refreshWordList() {
		Editable text = listBinding.versionText.getText();
		// A null Editable counts as empty text, so the store always receives a non-null filter.
		String input = text != null ? StringsKt.trim(text.toString()).toString() : null;
		if (input == null) {
			input = "";
		}
		ReaderStore store = ReaderStore.INSTANCE;
		List<Record> entries = store.findEntriesInList(query, input);
		int layoutId = entries.isEmpty() ? Layouts.word_list_empty : Layouts.word_list;
		if (listLayoutId != layoutId) {
			if (inflateSearchView(layoutId, input)) {
				refreshWordList();
			}
			return;
		}
		EditPanelBinding binding = listBinding;
		// Footer shows three store counts, each number styled by buildStatsText.
		binding.footerText.setText(buildStatsText(store.getPendingEntryCount(), store.countUnfinishedEntries(), store.countCompletedEntries()));
		// Each of the four quick-filter buttons is drawn selected when query equals its own fixed
		// string.
		styleToggleButton(binding.linkButton, Intrinsics.areEqual(query, StringDecoder.decode(new byte[]{}, new byte[]{})));
		styleToggleButton(binding.subtitleText, Intrinsics.areEqual(query, StringDecoder.decode(new byte[]{}, new byte[]{})));
		styleToggleButton(binding.summaryText, Intrinsics.areEqual(query, StringDecoder.decode(new byte[]{}, new byte[]{})));
		styleToggleButton(binding.detailText, Intrinsics.areEqual(query, StringDecoder.decode(new byte[]{}, new byte[]{})));
		// Rows are rebuilt from scratch on every call, so each click listener captures a record
		// from the latest store result.
		binding.contentLayout.removeAllViews();
		for (Record record : entries) {
			ItemViewBinding item = ItemViewBinding.inflate(getLayoutInflater(), binding.contentLayout, false);
			TextView initialView = item.initialText;
			// The initial is the label's first character upper-cased with Locale.ROOT, so it does
			// not vary with the device language; for example "apple" gives "A", and an empty label
			// gets a fixed fallback text.
			Character first = StringsKt.firstOrNull(record.getLabel());
			String initial;
			if (first != null) {
				initial = String.valueOf(first.charValue()).toUpperCase(Locale.ROOT);
				if (initial == null) {
					initial = StringDecoder.decode(new byte[]{}, new byte[]{});
				}
			} else {
				initial = StringDecoder.decode(new byte[]{}, new byte[]{});
			}
			initialView.setText(initial);
			item.labelText.setText(record.getLabel());
			item.noteText.setText(record.getNote());
			item.categoryText.setText(record.getCategory());
			// Tapping a row and its edit button both open the edit dialog for that record; the
			// delete button removes the record directly.
			item.getRoot().setOnClickListener(view -> onRowClick(this, record, view));
			item.editButton.setOnClickListener(view -> onRowEditClick(this, record, view));
			item.deleteButton.setOnClickListener(view -> onRowDeleteClick(this, record, view));
			binding.contentLayout.addView(item.getRoot());
		}
		// Exactly one of the scrolling rows and the empty frame is visible after each rebuild.
		boolean isEmpty = entries.isEmpty();
		binding.scrollView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
		binding.contentFrame.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
	}

	/**
	 * Inflates layoutId into searchContainer unless that same layout is already bound. It replaces
	 * the previous view and binding, wires every header button and the text watcher, then puts
	 * input back into the new field with the cursor at its end. It returns true on both paths, so
	 * callers always run their second pass.
	 */
	private final boolean inflateSearchView(int layoutId, String input) {
		if (listBinding != null && listLayoutId == layoutId) {
			return true;
		}
		ViewGroup container = getBinding().searchContainer;
		container.removeAllViews();
		View view = getLayoutInflater().inflate(layoutId, container, false);
		container.addView(view);
		EditPanelBinding binding = EditPanelBinding.bind(view);
		listBinding = binding;
		listLayoutId = layoutId;
		binding.logoImage.setOnClickListener(clicked -> onOptionsClick(this, clicked));
		binding.closeButton.setOnClickListener(clicked -> onAddEntryClick(this, clicked));
		binding.headerImage.setOnClickListener(clicked -> onEmptyAddClick(this, clicked));
		binding.linkButton.setOnClickListener(clicked -> onQuickFilterFirstClick(this, clicked));
		binding.subtitleText.setOnClickListener(clicked -> onQuickFilterSecondClick(this, clicked));
		binding.summaryText.setOnClickListener(clicked -> onQuickFilterThirdClick(this, clicked));
		binding.detailText.setOnClickListener(clicked -> onQuickFilterFourthClick(this, clicked));
		// The watcher is attached before the field is filled below, which is why the guard flag
		// around setText is needed.
		binding.versionText.addTextChangedListener(createTextWatcher(() -> {
			if (!accessIgnoringTextChanges(this)) {
				accessRefreshWordList(this);
			}
			return Unit.INSTANCE;
		}));
		// Filling the field programmatically must not trigger a refresh
		ignoringTextChanges = true;
		listBinding.versionText.setText(input);
		// Cursor placed after the carried-over text so typing continues where it was.
		listBinding.versionText.setSelection(input.length());
		ignoringTextChanges = false;
		return true;
	}

	/**
	 * Row tap on the filtered list opens the edit dialog for that record.
	 */
	private static final void onRowClick(VocabPracticeActivity activity, Record record, View view) {
		activity.showWordDialog(record);
	}

	/**
	 * Each of the four quick-filter handlers sets its own fixed query and rebuilds the list
	 * through setSearchQuery.
	 */
	private static final void onQuickFilterFirstClick(VocabPracticeActivity activity, View view) {
		activity.setSearchQuery(StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	private static final void onRowEditClick(VocabPracticeActivity activity, Record record, View view) {
		activity.showWordDialog(record);
	}

	private static final void onQuickFilterSecondClick(VocabPracticeActivity activity, View view) {
		activity.setSearchQuery(StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Removes the record from the store, confirms with a toast and rebuilds the list, which may
	 * switch it to the empty layout.
	 */
	private static final void onRowDeleteClick(VocabPracticeActivity activity, Record record, View view) {
		ReaderStore.INSTANCE.removeEntry(activity, record);
		Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
		activity.refreshWordList();
	}

	private static final void onQuickFilterThirdClick(VocabPracticeActivity activity, View view) {
		activity.setSearchQuery(StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Restarts practice from the first card with zeroed counters and a fresh list from the store;
	 * unlike showPracticeMode it leaves container visibility alone, because it runs from buttons
	 * already inside the practice screen.
	 */
	private final void resetSession() {
		cardIndex = 0;
		correctCount = 0;
		wrongCount = 0;
		revealed = false;
		// The store is asked with argument 3; the list it returns fixes both the cards and the
		// total shown on results.
		List<Record> unfinishedEntries = ReaderStore.INSTANCE.getUnfinishedEntries(3);
		wordList = unfinishedEntries;
		if (unfinishedEntries.isEmpty()) {
			showEmptyState();
		} else {
			showCurrentCard();
		}
	}

	private static final void onQuickFilterFourthClick(VocabPracticeActivity activity, View view) {
		activity.setSearchQuery(StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Adapts a no-argument callback to TextWatcher; it runs only after each change, and the other
	 * two callbacks do nothing.
	 */
	private final TextWatcher createTextWatcher(Function0<Unit> onChanged) {
		return new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				onChanged.invoke();
			}
		};
	}

	/**
	 * Header logo opens the tag options dialog.
	 */
	private static final void onOptionsClick(VocabPracticeActivity activity, View view) {
		activity.showOptionsDialog();
	}

	/**
	 * Changes the filter name and rebuilds the list; only the four quick-filter buttons call it.
	 */
	private final void setSearchQuery(String newQuery) {
		query = newQuery;
		refreshWordList();
	}

	/**
	 * Header add button opens the word dialog in add mode, with no record.
	 */
	private static final void onAddEntryClick(VocabPracticeActivity activity, View view) {
		activity.showWordDialog(null);
	}

	/**
	 * Makes letter the selected index letter and restyles every TextView in the letter bar by
	 * comparing its first character, then updates the selected-letter label and its count. For a
	 * letter with no entries, a user tap only gets a toast naming the letter and nothing is
	 * refreshed. Otherwise a user tap refreshes the list and scrolls it to the top. With fromUser
	 * false, as populateLetterBar calls it, it only restyles, which stops refreshResults,
	 * populateLetterBar and selectLetter from calling each other without end.
	 */
	private final void selectLetter(char letter, boolean fromUser) {
		selectedLetter = letter;
		// Looked up by id because not every layout placed in listContainer has a letter bar; when
		// it is absent the loop runs zero times.
		ViewGroup group = searchBinding.getRoot().findViewById(DrawableIds.letterBar);
		int childCount = group != null ? group.getChildCount() : 0;
		for (int i = 0; i < childCount; i++) {
			View childAt = group != null ? group.getChildAt(i) : null;
			TextView textView = childAt instanceof TextView ? (TextView) childAt : null;
			if (textView != null) {
				Character first = StringsKt.firstOrNull(textView.getText());
				if (first != null) {
					char charValue = first;
					styleLetterButton(textView, charValue == selectedLetter, letterIndex.containsKey(charValue));
				}
			}
		}
		TextView letterView = searchBinding.getRoot().findViewById(DrawableIds.selectedLetterText);
		if (letterView != null) {
			letterView.setText(String.valueOf(letter));
		}
		TextView countView = searchBinding.getRoot().findViewById(DrawableIds.wordCountText);
		if (countView != null) {
			StringBuilder sb = new StringBuilder();
			Integer count = letterCounts.get(letter);
			// Shows the count then a fixed suffix character, for example 12 entries under 'B'
			// gives "12" and that suffix; a letter without entries shows 0.
			countView.setText(sb.append(count != null ? count.intValue() : 0).append('\u8bcd').toString());
		}
		if (letterIndex.get(letter) == null) {
			if (fromUser) {
				Toast.makeText(this,
						StringDecoder.decode(new byte[]{}, new byte[]{}) + letter
								+ StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
			}
			return;
		}
		if (fromUser) {
			refreshResults();
			// The scroll is queued on the view's message queue, so it runs after this refresh has
			// finished rebuilding the rows.
			searchBinding.scrollView.post(() -> scrollSearchToTop(this));
		}
	}

	/**
	 * Add button of the empty state opens the word dialog in add mode.
	 */
	private static final void onEmptyAddClick(VocabPracticeActivity activity, View view) {
		activity.showWordDialog(null);
	}

	/**
	 * Moves the letter-indexed list back to its top.
	 */
	private static final void scrollSearchToTop(VocabPracticeActivity activity) {
		activity.searchBinding.scrollView.scrollTo(0, 0);
	}

	/**
	 * A selected letter gets a background resource with a fixed tint and one fixed text color;
	 * otherwise background and tint are removed and another fixed color is used. Letters without
	 * entries are dimmed to 45 percent but keep their click listener.
	 */
	private final void styleLetterButton(TextView textView, boolean selected, boolean available) {
		String textColor;
		if (selected) {
			textView.setBackgroundResource(Colors.letterSelected);
			textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))));
			textColor = StringDecoder.decode(new byte[]{}, new byte[]{});
		} else {
			textView.setBackgroundColor(0);
			textView.setBackgroundTintList(null);
			textColor = StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		textView.setTextColor(Color.parseColor(textColor));
		textView.setAlpha(available ? 1.0F : 0.45F);
	}

	/**
	 * Sets the top margin from a dimension resource, only when the view sits in a FrameLayout;
	 * with other layout params nothing changes.
	 */
	private final void setTopMarginRes(View view, int i) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		FrameLayout.LayoutParams layoutParams2 = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
		if (layoutParams2 == null) {
			return;
		}
		layoutParams2.topMargin = getResources().getDimensionPixelSize(i);
		view.setLayoutParams(layoutParams2);
	}

	/**
	 * Selected buttons get the selected background and white text; others get the normal
	 * background and a fixed text color.
	 */
	private final void styleToggleButton(TextView button, boolean selected) {
		button.setBackgroundResource(selected ? Colors.toggleSelected : Colors.toggleNormal);
		button.setTextColor(selected ? Color.WHITE : Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
	}

	/**
	 * Opens the options dialog listing every tag with its word count and color; a row or its
	 * thumbnail opens the editor for that tag, and the new-tag button opens it empty. The
	 * transparent window background lets the layout's own shape show. The full-screen size is set
	 * after show() so it holds for the displayed window.
	 */
	private final void showOptionsDialog() {
		Dialog dialog = new Dialog(this);
		View inflate = getLayoutInflater().inflate(Layouts.options_dialog, null);
		OptionsDialogBinding optionsBinding = OptionsDialogBinding.bind(inflate);
		dialog.setContentView(inflate);
		Window window = dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		optionsBinding.closeButton.setOnClickListener(view -> onOptionsCloseClick(dialog, view));
		// The tag list is built once when the dialog opens; edits appear because saveWordEdit
		// opens a fresh options dialog afterwards.
		populateKeyList(optionsBinding.tagList, dialog);
		optionsBinding.newTagButton.setOnClickListener(view -> onCreateTagClick(this, dialog, view));
		optionsBinding.cancelButton.setOnClickListener(view -> onOptionsCancelClick(dialog, view));
		dialog.show();
		Window window2 = dialog.getWindow();
		if (window2 != null) {
			window2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		}
	}

	private static final void onOptionsCloseClick(Dialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * New-tag button opens the tag editor in create mode.
	 */
	private static final void onCreateTagClick(VocabPracticeActivity activity, Dialog dialog, View view) {
		activity.showWordEditor(dialog, null);
	}

	private static final void onOptionsCancelClick(Dialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Closes the options dialog and opens the tag editor, for a new tag when tagName is null and
	 * for an existing one otherwise. Title and save label use one of two fixed texts by mode. The
	 * chosen color lives in colorRef and is shared by the color key handlers, the preview watcher
	 * and the save handler. The start color is the store's value for the tag when editing,
	 * otherwise a fixed default.
	 */
	private final void showWordEditor(Dialog dialog, String tagName) {
		dialog.dismiss();
		Dialog dialog2 = new Dialog(this);
		LayoutInflater layoutInflater = getLayoutInflater();
		int layoutId = Layouts.tag_editor;
		// Receives the first color entry equal to the start color, found by the loop below.
		Object matchingEntry = null;
		View inflate = layoutInflater.inflate(layoutId, null);
		FormBinding bind = FormBinding.bind(inflate);
		dialog2.setContentView(inflate);
		Window window = dialog2.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		Window window2 = dialog2.getWindow();
		if (window2 != null) {
			// ADJUST_RESIZE lets the window shrink above the soft keyboard, keeping the name field
			// and save button reachable.
			window2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
		boolean editing = tagName != null;
		TextView titleView = bind.titleText;
		byte[] titleBytes = new byte[12];
		String title;
		if (editing) {
			titleBytes[0] = -123;
			titleBytes[1] = -126;
			titleBytes[2] = -47;
			titleBytes[3] = 25;
			titleBytes[4] = 53;
			titleBytes[5] = -8;
			titleBytes[6] = 68;
			titleBytes[7] = -9;
			titleBytes[8] = -28;
			titleBytes[9] = -39;
			titleBytes[10] = -10;
			titleBytes[11] = 74;
			title = StringDecoder.decode(titleBytes, new byte[]{});
		} else {
			titleBytes[0] = 79;
			titleBytes[1] = 35;
			titleBytes[2] = -119;
			titleBytes[3] = -17;
			titleBytes[4] = -99;
			titleBytes[5] = -66;
			titleBytes[6] = -96;
			titleBytes[7] = -15;
			titleBytes[8] = 47;
			titleBytes[9] = 82;
			titleBytes[10] = -120;
			titleBytes[11] = -79;
			title = StringDecoder.decode(titleBytes, new byte[]{});
		}
		titleView.setText(title);
		// Editing prefills the current name; creating starts with an empty field.
		bind.inputField.setText(tagName == null ? "" : tagName);
		TextView saveView = bind.saveButton;
		byte[] saveBytes = new byte[12];
		String saveLabel;
		if (editing) {
			saveBytes[0] = 20;
			saveBytes[1] = -127;
			saveBytes[2] = 21;
			saveBytes[3] = -113;
			saveBytes[4] = 56;
			saveBytes[5] = -31;
			saveBytes[6] = -8;
			saveBytes[7] = -85;
			saveBytes[8] = 110;
			saveBytes[9] = -59;
			saveBytes[10] = 22;
			saveBytes[11] = -1;
			saveLabel = StringDecoder.decode(saveBytes, new byte[]{});
		} else {
			saveBytes[0] = -114;
			saveBytes[1] = 26;
			saveBytes[2] = 119;
			saveBytes[3] = -116;
			saveBytes[4] = 92;
			saveBytes[5] = -89;
			saveBytes[6] = -4;
			saveBytes[7] = 63;
			saveBytes[8] = -14;
			saveBytes[9] = 94;
			saveBytes[10] = 98;
			saveBytes[11] = -34;
			saveLabel = StringDecoder.decode(saveBytes, new byte[]{});
		}
		saveView.setText(saveLabel);
		// Both header views only close the editor without saving.
		bind.iconView.setOnClickListener(view -> onEditorCancelClick(dialog2, view));
		bind.titleView.setOnClickListener(view -> onEditorDismissClick(dialog2, view));
		// Each key view stands for one selectable color
		LinkedHashMap colorKeys = MapsKt.linkedMapOf(
				TuplesKt.to(bind.colorKeySeven, StringDecoder.decode(new byte[]{}, new byte[]{})),
				TuplesKt.to(bind.colorKeyFive, StringDecoder.decode(new byte[]{}, new byte[]{})),
				TuplesKt.to(bind.colorKeyTwo, StringDecoder.decode(new byte[]{}, new byte[]{})),
				TuplesKt.to(bind.colorKeySix, StringDecoder.decode(new byte[]{}, new byte[]{})),
				TuplesKt.to(bind.colorKeyFour, StringDecoder.decode(new byte[]{}, new byte[]{})),
				TuplesKt.to(bind.colorKeyThree, StringDecoder.decode(new byte[]{}, new byte[]{})),
				TuplesKt.to(bind.colorKeyOne, StringDecoder.decode(new byte[]{}, new byte[]{})));
		// A shared mutable holder, so the lambdas created below all read and write the same color.
		ObjectRef<String> colorRef = new ObjectRef<>();
		colorRef.element = editing && tagName != null
				? ReaderStore.INSTANCE.getTagName(tagName)
				: StringDecoder.decode(new byte[]{}, new byte[]{});
		// LinkedHashMap keeps insertion order, so keys are visited, and later searched, starting
		// with colorKeySeven.
		for (TextView keyView : (Iterable<TextView>) colorKeys.keySet()) {
			keyView.setOnClickListener(view -> onColorKeyClick(keyView, colorRef, colorKeys, bind, view));
		}
		// Linear search for the first key whose color equals the start color; a stored color that
		// matches no key leaves matchingEntry null.
		for (Object entry : colorKeys.entrySet()) {
			if (Intrinsics.areEqual(((Map.Entry) entry).getValue(), colorRef.element)) {
				matchingEntry = entry;
				break;
			}
		}
		Map.Entry selectedEntry = (Map.Entry) matchingEntry;
		TextView selectedKey;
		// With no match the first key, colorKeySeven, becomes the selected one.
		if (selectedEntry == null || (selectedKey = (TextView) selectedEntry.getKey()) == null) {
			selectedKey = bind.colorKeySeven;
		}
		// Selecting the key also overwrites colorRef with that key's color, so an unmatched stored
		// color is replaced by the first key's color before any save.
		selectKey(colorRef, colorKeys, bind, selectedKey);
		// The preview text follows every edit of the name field.
		bind.inputField.addTextChangedListener(createTextWatcher(() -> {
			accessUpdatePreview(bind, colorRef);
			return Unit.INSTANCE;
		}));
		// The save handler captures editing and tagName as they are when the editor opens.
		bind.saveButton.setOnClickListener(view -> saveWordEdit(bind, this, editing, tagName, colorRef, dialog2, view));
		dialog2.show();
		// Size applied after show() so the editor fills the screen.
		Window window3 = dialog2.getWindow();
		if (window3 != null) {
			window3.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		}
	}

	private static final void onEditorCancelClick(Dialog dialog, View view) {
		dialog.dismiss();
	}

	private static final void onEditorDismissClick(Dialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Color key tap makes that key the selected color and redraws the preview.
	 */
	private static final void onColorKeyClick(TextView keyView, ObjectRef<String> colorRef, LinkedHashMap<TextView, String> colorKeys, FormBinding formBinding, View view) {
		selectKey(colorRef, colorKeys, formBinding, keyView);
	}

	/**
	 * Saves the tag editor. A name that is empty after trimming gets a toast and the editor stays
	 * open. Editing calls renameTag, and a false result shows a toast and keeps the editor open;
	 * if the filtered screen was showing the old name, query follows the rename. Creating calls
	 * addTag, and on success query switches to the new tag. On success the editor closes, the list
	 * is rebuilt, and the options dialog opens again with a fresh tag list.
	 */
	private static final void saveWordEdit(FormBinding formBinding, VocabPracticeActivity activity, boolean editing, String tagName, ObjectRef<String> colorRef, Dialog dialog, View view) {
		Editable text = formBinding.inputField.getText();
		// Trimming makes a name of only spaces count as empty.
		String name = text != null ? StringsKt.trim(text.toString()).toString() : null;
		if (name == null) {
			name = "";
		}
		if (name.length() == 0) {
			Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
			return;
		}
		// Since editing is tagName != null, exactly one of these two branches runs on every call.
		if (editing && tagName != null) {
			if (!ReaderStore.INSTANCE.renameTag(activity, tagName, name, colorRef.element)) {
				Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
				return;
			}
			if (Intrinsics.areEqual(activity.query, tagName)) {
				activity.query = name;
			}
		} else if (!editing) {
			if (!ReaderStore.INSTANCE.addTag(activity, name, colorRef.element)) {
				Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
				return;
			}
			activity.query = name;
		}
		Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
		dialog.dismiss();
		// The list is rebuilt before the options dialog reopens, so the screen behind already
		// reflects the new query.
		activity.refreshWordList();
		activity.showOptionsDialog();
	}

	/**
	 * Takes the color mapped to the selected view, or a fixed fallback if the view is not a key,
	 * and stores it in colorRef. It puts a fixed marker text on the selected key, clears the text
	 * of every other key, and redraws the preview.
	 */
	private static final void selectKey(ObjectRef<String> colorRef, LinkedHashMap<TextView, String> colorKeys, FormBinding formBinding, TextView selected) {
		String color = colorKeys.get(selected);
		colorRef.element = color == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : color;
		for (TextView keyView : colorKeys.keySet()) {
			keyView.setText(Intrinsics.areEqual(keyView, selected) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "");
		}
		updatePreview(formBinding, colorRef);
	}

	/**
	 * The preview shows the trimmed name, or a fixed placeholder when it is blank, tinted with
	 * colorRef; Color.parseColor throws IllegalArgumentException for text it cannot parse, so
	 * colorRef must hold a valid color string.
	 */
	private static final void updatePreview(FormBinding formBinding, ObjectRef<String> colorRef) {
		TextView preview = formBinding.previewTag;
		Editable text = formBinding.inputField.getText();
		String name = text != null ? StringsKt.trim(text.toString()).toString() : null;
		if (name == null) {
			name = "";
		}
		preview.setText(StringsKt.isBlank(name) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : name);
		formBinding.previewTag.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorRef.element)));
	}

	/**
	 * Switches the practice container to the empty layout and hides every session view, leaving
	 * only the empty panel. The same binding type covers all practice layouts, so visibility is
	 * set explicitly each time.
	 */
	private final void showEmptyState() {
		inflatePracticeView(Layouts.practice_empty);
		PracticeScreenBinding practiceScreenBinding = practiceBinding;
		practiceScreenBinding.emptyPanel.setVisibility(View.VISIBLE);
		practiceScreenBinding.resultsPanel.setVisibility(View.GONE);
		practiceScreenBinding.card.setVisibility(View.GONE);
		practiceScreenBinding.correctButton.setVisibility(View.GONE);
		practiceScreenBinding.wrongButton.setVisibility(View.GONE);
		practiceScreenBinding.answerBar.setVisibility(View.GONE);
		practiceScreenBinding.progressBar.setVisibility(View.GONE);
		practiceScreenBinding.frontMarker.setVisibility(View.GONE);
		practiceScreenBinding.backMarker.setVisibility(View.GONE);
	}

	/**
	 * Inflates layoutId into practiceContainer unless that layout is already bound, binds it and
	 * gives it the same six listeners. It returns true on both paths, so showCurrentCard always
	 * runs its second pass.
	 */
	private final boolean inflatePracticeView(int layoutId) {
		if (practiceBinding != null && practiceLayoutId == layoutId) {
			return true;
		}
		ViewGroup container = getBinding().practiceContainer;
		container.removeAllViews();
		View view = getLayoutInflater().inflate(layoutId, container, false);
		container.addView(view);
		PracticeScreenBinding binding = PracticeScreenBinding.bind(view);
		practiceBinding = binding;
		practiceLayoutId = layoutId;
		binding.card.setOnClickListener(clicked -> onToggleRevealClick(this, clicked));
		binding.correctButton.setOnClickListener(clicked -> onCorrectClick(this, clicked));
		binding.wrongButton.setOnClickListener(clicked -> onWrongClick(this, clicked));
		binding.restartButton.setOnClickListener(clicked -> onRestartClick(this, clicked));
		binding.closeButton.setOnClickListener(clicked -> onCloseClick(this, clicked));
		// The word-list button relaunches this activity on the filtered list, through
		// onRetryClick.
		binding.wordListButton.setOnClickListener(clicked -> onRetryClick(this, clicked));
		return true;
	}

	/**
	 * Card tap flips the side and redraws the same card with the matching sizes and texts.
	 */
	private static final void onToggleRevealClick(VocabPracticeActivity vocabPracticeActivity, View view) {
		vocabPracticeActivity.revealed ^= true;
		vocabPracticeActivity.showCurrentCard();
	}

	/**
	 * Correct and wrong buttons both go through recordAnswer, differing only in the flag.
	 */
	private static final void onCorrectClick(VocabPracticeActivity vocabPracticeActivity, View view) {
		vocabPracticeActivity.recordAnswer(true);
	}

	private static final void onWrongClick(VocabPracticeActivity vocabPracticeActivity, View view) {
		vocabPracticeActivity.recordAnswer(false);
	}

	/**
	 * Restart button starts a new session with a fresh list from the store.
	 */
	private static final void onRestartClick(VocabPracticeActivity vocabPracticeActivity, View view) {
		vocabPracticeActivity.resetSession();
	}

	/**
	 * Close button ends the activity.
	 */
	private static final void onCloseClick(VocabPracticeActivity vocabPracticeActivity, View view) {
		vocabPracticeActivity.finish();
	}

	/**
	 * Public static entry to computeIndexLetter, used by the letter comparator in refreshResults.
	 */
	public static final char accessIndexLetter(VocabPracticeActivity activity, Record record) {
		return activity.computeIndexLetter(record);
	}

	/**
	 * Starts a new instance of this activity in MODE_SEARCH and finishes this one, so Back does
	 * not return to the finished practice.
	 */
	private static final void onRetryClick(VocabPracticeActivity vocabPracticeActivity, View view) {
		vocabPracticeActivity.startActivity(new Intent(vocabPracticeActivity, VocabPracticeActivity.class).putExtra(EXTRA_MODE, MODE_SEARCH));
		vocabPracticeActivity.finish();
	}

	/**
	 * Public static read of ignoringTextChanges, used by both search-field watchers.
	 */
	public static final boolean accessIgnoringTextChanges(VocabPracticeActivity activity) {
		return activity.ignoringTextChanges;
	}

	/**
	 * Inflates layoutId into listContainer unless it is already bound, wires the two filter
	 * buttons and the text watcher, and puts input back into the new field. If the old field had
	 * focus, the new one takes it and asks for the keyboard, so typing is not interrupted when a
	 * search switches layouts. Clear buttons are looked up by id because not every layout has
	 * them. It returns true on both paths.
	 */
	private final boolean inflateEntryView(int layoutId, String input) {
		FormScreenBinding current = searchBinding;
		if (current != null && searchLayoutId == layoutId) {
			return true;
		}
		// Focus is read before removeAllViews drops the old field.
		boolean hadFocus = current != null && current.inputField.isFocused();
		ViewGroup container = getBinding().listContainer;
		container.removeAllViews();
		View view = getLayoutInflater().inflate(layoutId, container, false);
		container.addView(view);
		FormScreenBinding binding = FormScreenBinding.bind(view);
		searchBinding = binding;
		searchLayoutId = layoutId;
		binding.headerTitleView.setOnClickListener(clicked -> onFilterClick(this, clicked));
		binding.headerSubtitleView.setOnClickListener(clicked -> onFilterStarredClick(this, clicked));
		binding.inputField.addTextChangedListener(createTextWatcher(() -> {
			if (!accessIgnoringTextChanges(this)) {
				accessRefreshResults(this);
			}
			return Unit.INSTANCE;
		}));
		// Filling the field programmatically must not trigger a refresh
		ignoringTextChanges = true;
		searchBinding.inputField.setText(input);
		searchBinding.inputField.setSelection(input.length());
		ignoringTextChanges = false;
		if (hadFocus) {
			EditText editText = searchBinding.inputField;
			editText.requestFocus();
			// The keyboard request is posted so it runs once the new field is attached;
			// showKeyboard checks attachment again.
			editText.post(() -> showKeyboard(editText, this));
		}
		View clearButton = view.findViewById(DrawableIds.clearFieldButton);
		if (clearButton != null) {
			clearButton.setOnClickListener(clicked -> onClearFieldClick(this, clicked));
		}
		View clearEditorButton = view.findViewById(DrawableIds.clearEditorButton);
		if (clearEditorButton != null) {
			clearEditorButton.setOnClickListener(clicked -> onClearEditorClick(this, clicked));
		}
		return true;
	}

	/**
	 * Public static entry to refreshResults, used by the letter-indexed screen's text watcher.
	 */
	public static final void accessRefreshResults(VocabPracticeActivity activity) {
		activity.refreshResults();
	}

	/**
	 * Each filter button resets the letter to 'A' and sets its filter type; refreshResults then
	 * moves the letter to the first available one if 'A' has no entries.
	 */
	private static final void onFilterClick(VocabPracticeActivity vocabPracticeActivity, View view) {
		vocabPracticeActivity.selectedLetter = 'A';
		vocabPracticeActivity.filterType = 4;
		vocabPracticeActivity.refreshResults();
	}

	/**
	 * Public static entry to refreshWordList, used by the filtered screen's text watcher.
	 */
	public static final void accessRefreshWordList(VocabPracticeActivity activity) {
		activity.refreshWordList();
	}

	/**
	 * Second filter button, selecting filter type 6.
	 */
	private static final void onFilterStarredClick(VocabPracticeActivity vocabPracticeActivity, View view) {
		vocabPracticeActivity.selectedLetter = 'A';
		vocabPracticeActivity.filterType = 6;
		vocabPracticeActivity.refreshResults();
	}

	/**
	 * Public static entry to updatePreview, used by the tag editor's name watcher.
	 */
	public static final void accessUpdatePreview(FormBinding formBinding, ObjectRef<String> objectRef) {
		updatePreview(formBinding, objectRef);
	}

	/**
	 * Asks for the soft keyboard only while the field is attached, and only if the system service
	 * fetched by a fixed name is an InputMethodManager; flag 1 is
	 * InputMethodManager.SHOW_IMPLICIT.
	 */
	private static final void showKeyboard(EditText editText, VocabPracticeActivity activity) {
		if (editText.isAttachedToWindow()) {
			Object systemService = activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			InputMethodManager manager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
			if (manager != null) {
				manager.showSoftInput(editText, 1);
			}
		}
	}

	/**
	 * Records the answer for the current card. getOrNull turns a tap with no current card into a
	 * no-op. Example with 3 cards: answers at index 0 and 1 show the next card, and the third
	 * moves cardIndex to 3, which is not below 3, so the results panel shows both counts and a
	 * total of 3.
	 */
	private final void recordAnswer(boolean correct) {
		Record record = (Record) CollectionsKt.getOrNull(wordList, cardIndex);
		if (record == null) {
			return;
		}
		// The store is updated on each answer, not at the end of the session.
		ReaderStore.INSTANCE.markEntryRead(this, record, correct);
		if (correct) {
			correctCount++;
		} else {
			wrongCount++;
		}
		int i = ++cardIndex;
		// Cleared before the next draw so the following card opens on its front side.
		revealed = false;
		if (i >= wordList.size()) {
			// Results reuse the practice binding, so every card view is hidden and only the
			// results panel is shown.
			inflatePracticeView(Layouts.practice_results);
			PracticeScreenBinding practiceScreenBinding = practiceBinding;
			practiceScreenBinding.card.setVisibility(View.GONE);
			practiceScreenBinding.correctButton.setVisibility(View.GONE);
			practiceScreenBinding.wrongButton.setVisibility(View.GONE);
			practiceScreenBinding.answerBar.setVisibility(View.GONE);
			practiceScreenBinding.progressBar.setVisibility(View.GONE);
			practiceScreenBinding.frontMarker.setVisibility(View.GONE);
			practiceScreenBinding.backMarker.setVisibility(View.GONE);
			practiceScreenBinding.resultsPanel.setVisibility(View.VISIBLE);
			practiceScreenBinding.correctCountText.setText(String.valueOf(correctCount));
			practiceScreenBinding.wrongCountText.setText(String.valueOf(wrongCount));
			practiceScreenBinding.totalCountText.setText(String.valueOf(wordList.size()));
			return;
		}
		// A wrong answer gets a toast only when another card follows; the last answer goes
		// straight to results.
		if (!correct) {
			Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
		}
		showCurrentCard();
	}

	/**
	 * Clearing the field fires the text watcher, which refreshes the results for empty text.
	 */
	private static final void onClearFieldClick(VocabPracticeActivity vocabPracticeActivity, View view) {
		Editable text = vocabPracticeActivity.searchBinding.inputField.getText();
		if (text != null) {
			text.clear();
		}
	}

	/**
	 * Colors the range from start to start + length and sets a fixed font family there; flag 33 is
	 * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays outside the span.
	 */
	private final void applyNumberSpan(SpannableString text, int start, int length, String color) {
		int end = length + start;
		text.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, 33);
		text.setSpan(new TypefaceSpan(StringDecoder.decode(new byte[]{}, new byte[]{})), start, end, 33);
	}

	/**
	 * Second clear button with the same effect as onClearFieldClick.
	 */
	private static final void onClearEditorClick(VocabPracticeActivity vocabPracticeActivity, View view) {
		Editable text = vocabPracticeActivity.searchBinding.inputField.getText();
		if (text != null) {
			text.clear();
		}
	}

	/**
	 * Shows only the practice container and starts a session in the same way as resetSession,
	 * going to the empty state when the store returns no cards.
	 */
	private final void showPracticeMode() {
		getBinding().titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
		getBinding().listContainer.setVisibility(View.GONE);
		getBinding().searchContainer.setVisibility(View.GONE);
		getBinding().practiceContainer.setVisibility(View.VISIBLE);
		cardIndex = 0;
		correctCount = 0;
		wrongCount = 0;
		revealed = false;
		List<Record> unfinishedEntries = ReaderStore.INSTANCE.getUnfinishedEntries(3);
		wordList = unfinishedEntries;
		if (unfinishedEntries.isEmpty()) {
			showEmptyState();
			return;
		}
		showCurrentCard();
	}

	/**
	 * Opens the word dialog, in add mode for a null record and in edit mode otherwise. The tag
	 * choice lives in valueRef and the level choice in noteRef. A new word starts with the current
	 * query as its tag and a fixed level; a record with a null value or note falls back the same
	 * way. Edit mode shows the mode row and the delete button, hides the add-only views and the
	 * practise button, and resizes and repositions the box through dimension resources. Saving
	 * stores label, category, tag value and level note.
	 */
	private final void showWordDialog(Record record) {
		Dialog dialog = new Dialog(this);
		int layoutId = record == null ? Layouts.word_dialog : Layouts.word_dialog_edit;
		View inflate = getLayoutInflater().inflate(layoutId, null);
		WordDialogBinding dialogBinding = WordDialogBinding.bind(inflate);
		dialog.setContentView(inflate);
		Window window = dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		Window window2 = dialog.getWindow();
		if (window2 != null) {
			window2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		}
		boolean isEditMode = record != null;
		ObjectRef<String> valueRef = new ObjectRef<>();
		String value;
		if (record == null || (value = record.getValue()) == null) {
			value = query;
		}
		valueRef.element = value;
		ObjectRef<String> noteRef = new ObjectRef<>();
		String note;
		if (record == null || (note = record.getNote()) == null) {
			note = StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		noteRef.element = note;
		BooleanRef modeRef = new BooleanRef();
		// Both flags start true on every open, whatever the record.
		modeRef.element = true;
		BooleanRef activeRef = new BooleanRef();
		activeRef.element = true;
		dialogBinding.dialogTitle.setText(isEditMode
				? StringDecoder.decode(new byte[]{}, new byte[]{})
				: StringDecoder.decode(new byte[]{}, new byte[]{}));
		TextView labelView = dialogBinding.labelInput;
		String label = record != null ? record.getLabel() : null;
		labelView.setText(label == null ? "" : label);
		TextView categoryView = dialogBinding.categoryInput;
		String category = record != null ? record.getCategory() : null;
		categoryView.setText(category != null ? category : "");
		TextView saveView = dialogBinding.saveButton;
		byte[] saveBytes = new byte[12];
		String saveLabel;
		if (isEditMode) {
			saveBytes[0] = 19;
			saveBytes[1] = 92;
			saveBytes[2] = 105;
			saveBytes[3] = 59;
			saveBytes[4] = 75;
			saveBytes[5] = 41;
			saveBytes[6] = -20;
			saveBytes[7] = -51;
			saveBytes[8] = 105;
			saveBytes[9] = 24;
			saveBytes[10] = 106;
			saveBytes[11] = 75;
			saveLabel = StringDecoder.decode(saveBytes, new byte[]{});
		} else {
			saveBytes[0] = 3;
			saveBytes[1] = 36;
			saveBytes[2] = -101;
			saveBytes[3] = 14;
			saveBytes[4] = -7;
			saveBytes[5] = 29;
			saveBytes[6] = -106;
			saveBytes[7] = -21;
			saveBytes[8] = 95;
			saveBytes[9] = 96;
			saveBytes[10] = -65;
			saveBytes[11] = 70;
			saveLabel = StringDecoder.decode(saveBytes, new byte[]{});
		}
		saveView.setText(saveLabel);
		dialogBinding.deleteButton.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
		dialogBinding.closeButton.setOnClickListener(view -> onDialogDismissClick(dialog, view));
		dialogBinding.cancelButton.setOnClickListener(view -> onDialogCloseClick(dialog, view));
		if (isEditMode) {
			dialogBinding.modeRow.setVisibility(View.VISIBLE);
			dialogBinding.addHint.setVisibility(View.GONE);
			dialogBinding.addOnlyViewTwo.setVisibility(View.GONE);
			dialogBinding.addOnlyViewOne.setVisibility(View.GONE);
			dialogBinding.practiseButton.setVisibility(View.GONE);
			View dialogBox = dialogBinding.dialogBox;
			ViewGroup.LayoutParams layoutParams = dialogBox.getLayoutParams();
			// In edit mode the box gets a fixed height from a resource instead of the layout's
			// own.
			layoutParams.height = getResources().getDimensionPixelSize(Dimens.word_edit_box_height);
			dialogBox.setLayoutParams(layoutParams);
			setTopMarginRes(dialogBinding.labelTitle, Dimens.word_edit_label_top);
			setTopMarginRes(dialogBinding.labelInput, Dimens.word_edit_word_top);
			setTopMarginRes(dialogBinding.categoryTitle, Dimens.word_edit_meaning_label_top);
			setTopMarginRes(dialogBinding.categoryInput, Dimens.word_edit_meaning_top);
			setTopMarginRes(dialogBinding.tagTitle, Dimens.word_edit_tag_label_top);
			setTopMarginRes(dialogBinding.tagRow, Dimens.word_edit_tags_top);
			setTopMarginRes(dialogBinding.levelTitle, Dimens.word_edit_level_label_top);
			setTopMarginRes(dialogBinding.levelRow, Dimens.word_edit_levels_top);
			setTopMarginRes(dialogBinding.modeRow, Dimens.word_edit_modes_top);
			setTopMarginRes(dialogBinding.deleteButton, Dimens.word_edit_delete_top);
			setTopMarginRes(dialogBinding.endSpacer, Dimens.word_edit_end_top);
		}
		// The first tag option uses AnswerShownListener built with the same holders as the lambdas
		// beside it.
		dialogBinding.tagOneOption.setOnClickListener(new AnswerShownListener(valueRef, this, dialogBinding, noteRef, modeRef, activeRef));
		dialogBinding.tagTwoOption.setOnClickListener(view -> onPickNoneClick(valueRef, this, dialogBinding, noteRef, modeRef, activeRef, view));
		dialogBinding.tagThreeOption.setOnClickListener(view -> onPickFirstClick(valueRef, this, dialogBinding, noteRef, modeRef, activeRef, view));
		dialogBinding.tagFourOption.setOnClickListener(view -> onPickSecondClick(valueRef, this, dialogBinding, noteRef, modeRef, activeRef, view));
		dialogBinding.levelOneOption.setOnClickListener(view -> onPickThirdClick(noteRef, this, dialogBinding, valueRef, modeRef, activeRef, view));
		dialogBinding.levelTwoOption.setOnClickListener(view -> onPickFourthClick(noteRef, this, dialogBinding, valueRef, modeRef, activeRef, view));
		dialogBinding.levelThreeOption.setOnClickListener(view -> onPickFifthClick(noteRef, this, dialogBinding, valueRef, modeRef, activeRef, view));
		dialogBinding.levelFourOption.setOnClickListener(view -> onPickSixthClick(noteRef, this, dialogBinding, valueRef, modeRef, activeRef, view));
		dialogBinding.wordModeOption.setOnClickListener(view -> onMarkTrueClick(modeRef, this, dialogBinding, valueRef, noteRef, activeRef, view));
		dialogBinding.phraseModeOption.setOnClickListener(view -> onMarkFalseClick(modeRef, this, dialogBinding, valueRef, noteRef, activeRef, view));
		dialogBinding.practiseButton.setOnClickListener(view -> onToggleFlagClick(activeRef, this, dialogBinding, valueRef, noteRef, modeRef, view));
		// First redraw before show(), so the dialog opens already matching the holders.
		updateDialogViews(this, dialogBinding, valueRef, noteRef, modeRef, activeRef);
		// Delete captures the record; in add mode it is null and the button is hidden.
		dialogBinding.deleteButton.setOnClickListener(view -> onDeleteEntryClick(record, this, dialog, view));
		dialogBinding.saveButton.setOnClickListener(view -> onSaveEntryClick(dialogBinding, this, record, valueRef, noteRef, dialog, view));
		dialog.show();
		Window window3 = dialog.getWindow();
		if (window3 != null) {
			window3.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		}
	}

	/**
	 * Shows only listContainer, inflates the base letter-indexed layout with empty text and fills
	 * it; this is the screen for the default mode.
	 */
	private final void showListMode() {
		getBinding().titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
		getBinding().listContainer.setVisibility(View.VISIBLE);
		getBinding().searchContainer.setVisibility(View.GONE);
		getBinding().practiceContainer.setVisibility(View.GONE);
		// Inflating first gives refreshResults a bound field to read.
		inflateEntryView(Layouts.word_books, "");
		refreshResults();
	}

	private static final void onDialogDismissClick(Dialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Shows only searchContainer, inflates the normal filtered layout with empty text and fills
	 * it; refreshWordList may then switch to the empty layout.
	 */
	private final void showSearchMode() {
		getBinding().titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
		getBinding().listContainer.setVisibility(View.GONE);
		getBinding().searchContainer.setVisibility(View.VISIBLE);
		getBinding().practiceContainer.setVisibility(View.GONE);
		inflateSearchView(Layouts.word_list, "");
		refreshWordList();
	}

	private static final void onDialogCloseClick(Dialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Builds the prefix, the current number, then "/" and the total. Example: a 4-character prefix
	 * with card 3 of 12 gives the prefix followed by "3/12"; the range 4 to 5 gets the number size
	 * and color, and 5 to 8 gets the total size.
	 */
	private final CharSequence buildProgressText(int current, int total) {
		String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
		String currentText = String.valueOf(current);
		String totalText = "/" + total;
		int start = prefix.length();
		// end is the index just after the current number, where the "/total" part begins.
		int end = currentText.length() + start;
		SpannableString text = new SpannableString(prefix + currentText + totalText);
		text.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(Dimens.vocab_progress_number)), start, end, 33);
		text.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))), start, end, 33);
		text.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(Dimens.vocab_progress_total)), end, text.length(), 33);
		return text;
	}

	/**
	 * Sets valueRef to a fixed tag value and redraws the dialog.
	 */
	private static final void onAnswerShown(ObjectRef<String> valueRef, VocabPracticeActivity activity, WordDialogBinding dialogBinding, ObjectRef<String> noteRef, BooleanRef modeRef, BooleanRef activeRef, View view) {
		valueRef.element = StringDecoder.decode(new byte[]{}, new byte[]{});
		updateDialogViews(activity, dialogBinding, valueRef, noteRef, modeRef, activeRef);
	}

	/**
	 * Public static entry to onAnswerShown with the same arguments.
	 */
	public static void accessAnswerShown(ObjectRef<String> valueRef, VocabPracticeActivity activity, WordDialogBinding dialogBinding, ObjectRef<String> noteRef, BooleanRef modeRef, BooleanRef activeRef, View view) {
		onAnswerShown(valueRef, activity, dialogBinding, noteRef, modeRef, activeRef, view);
	}

	/**
	 * Joins the three counts with fixed texts, gives the whole text one base color, then gives
	 * each number its own color and font. Offsets with a 3-character prefix, 2-character middle
	 * and suffix, and counts 5, 12, 40: firstStart 3, secondStart 3 + 1 + 2 = 6, thirdStart 6 + 2
	 * + 2 = 10, giving ranges 3 to 4, 6 to 8 and 10 to 12 of a 12-character text.
	 */
	private final SpannableString buildStatsText(int pendingCount, int unfinishedCount, int completedCount) {
		String first = String.valueOf(pendingCount);
		String second = String.valueOf(unfinishedCount);
		String third = String.valueOf(completedCount);
		String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
		String middle = StringDecoder.decode(new byte[]{}, new byte[]{});
		String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
		SpannableString text = new SpannableString(prefix + first + middle + second + suffix + third);
		int firstStart = prefix.length();
		int secondStart = first.length() + firstStart + middle.length();
		int thirdStart = second.length() + secondStart + suffix.length();
		// The base color is set first over the whole text; the number spans added after it take
		// over on their own ranges.
		text.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))), 0, text.length(), 33);
		applyNumberSpan(text, firstStart, first.length(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		applyNumberSpan(text, secondStart, second.length(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		applyNumberSpan(text, thirdStart, third.length(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		return text;
	}

	/**
	 * Each tag handler sets valueRef to its own fixed string and redraws the dialog.
	 */
	private static final void onPickNoneClick(ObjectRef<String> valueRef, VocabPracticeActivity activity, WordDialogBinding dialogBinding, ObjectRef<String> noteRef, BooleanRef modeRef, BooleanRef activeRef, View view) {
		valueRef.element = StringDecoder.decode(new byte[]{}, new byte[]{});
		updateDialogViews(activity, dialogBinding, valueRef, noteRef, modeRef, activeRef);
	}

	private static final void onPickFirstClick(ObjectRef<String> valueRef, VocabPracticeActivity activity, WordDialogBinding dialogBinding, ObjectRef<String> noteRef, BooleanRef modeRef, BooleanRef activeRef, View view) {
		valueRef.element = StringDecoder.decode(new byte[]{}, new byte[]{});
		updateDialogViews(activity, dialogBinding, valueRef, noteRef, modeRef, activeRef);
	}

	/**
	 * Finds the first letter anywhere in the label and upper-cases it, keeping it only if it lies
	 * from 'A' to 'Z' ('[' is the character right after 'Z'); anything else gives '#'. Examples:
	 * "3D print" gives 'D', "123" gives '#', and "ésprit" gives 'É', which is outside the range,
	 * so '#'.
	 */
	private final char computeIndexLetter(Record record) {
		CharSequence label = record.getLabel();
		Character firstLetter = null;
		for (int i = 0; i < label.length(); i++) {
			char charAt = label.charAt(i);
			if (Character.isLetter(charAt)) {
				firstLetter = charAt;
				break;
			}
		}
		char upperCase;
		if (firstLetter != null) {
			upperCase = Character.toUpperCase(firstLetter.charValue());
		} else {
			upperCase = '#';
		}
		return 'A' <= upperCase && upperCase < '[' ? upperCase : '#';
	}

	private static final void onPickSecondClick(ObjectRef<String> valueRef, VocabPracticeActivity activity, WordDialogBinding dialogBinding, ObjectRef<String> noteRef, BooleanRef modeRef, BooleanRef activeRef, View view) {
		valueRef.element = StringDecoder.decode(new byte[]{}, new byte[]{});
		updateDialogViews(activity, dialogBinding, valueRef, noteRef, modeRef, activeRef);
	}

	private static final void onBackClick(VocabPracticeActivity vocabPracticeActivity, View view) {
		vocabPracticeActivity.finish();
	}

	/**
	 * Each level handler sets noteRef to its own fixed string and redraws the dialog.
	 */
	private static final void onPickThirdClick(ObjectRef<String> noteRef, VocabPracticeActivity activity, WordDialogBinding dialogBinding, ObjectRef<String> valueRef, BooleanRef modeRef, BooleanRef activeRef, View view) {
		noteRef.element = StringDecoder.decode(new byte[]{}, new byte[]{});
		updateDialogViews(activity, dialogBinding, valueRef, noteRef, modeRef, activeRef);
	}

	/**
	 * Fills the options list with one row per tag name from the store: the name, its word count
	 * from findEntriesInList with empty text, and a divider colored by the store's value for the
	 * tag parsed as a color. The thumbnail description wraps the name in fixed texts. A row tap
	 * and a thumbnail tap both open the editor for that tag.
	 */
	private final void populateKeyList(LinearLayout keyList, Dialog dialog) {
		keyList.removeAllViews();
		for (String tag : ReaderStore.INSTANCE.getTagNames()) {
			CardItemBinding row = CardItemBinding.inflate(getLayoutInflater(), keyList, false);
			row.subtitleView.setText(tag);
			TextView textView = row.titleView;
			ReaderStore readerStore = ReaderStore.INSTANCE;
			// Each row runs its own store query to count the tag's words.
			textView.setText(readerStore.findEntriesInList(tag, "").size() + "");
			row.dividerView.setBackgroundColor(Color.parseColor(readerStore.getTagName(tag)));
			row.thumbnailView.setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
			row.getRoot().setOnClickListener(view -> onKeyRowClick(this, dialog, tag, view));
			row.thumbnailView.setOnClickListener(view -> onKeyEditClick(this, dialog, tag, view));
			keyList.addView(row.getRoot());
		}
	}

	private static final void onPickFourthClick(ObjectRef<String> noteRef, VocabPracticeActivity activity, WordDialogBinding dialogBinding, ObjectRef<String> valueRef, BooleanRef modeRef, BooleanRef activeRef, View view) {
		noteRef.element = StringDecoder.decode(new byte[]{}, new byte[]{});
		updateDialogViews(activity, dialogBinding, valueRef, noteRef, modeRef, activeRef);
	}

	/**
	 * Row tap opens the tag editor for that tag and closes the options dialog.
	 */
	private static final void onKeyRowClick(VocabPracticeActivity vocabPracticeActivity, Dialog dialog, String str, View view) {
		vocabPracticeActivity.showWordEditor(dialog, str);
	}

	private static final void onPickFifthClick(ObjectRef<String> noteRef, VocabPracticeActivity activity, WordDialogBinding dialogBinding, ObjectRef<String> valueRef, BooleanRef modeRef, BooleanRef activeRef, View view) {
		noteRef.element = StringDecoder.decode(new byte[]{}, new byte[]{});
		updateDialogViews(activity, dialogBinding, valueRef, noteRef, modeRef, activeRef);
	}

	private static final void onKeyEditClick(VocabPracticeActivity vocabPracticeActivity, Dialog dialog, String str, View view) {
		vocabPracticeActivity.showWordEditor(dialog, str);
	}

	private static final void onPickSixthClick(ObjectRef<String> noteRef, VocabPracticeActivity activity, WordDialogBinding dialogBinding, ObjectRef<String> valueRef, BooleanRef modeRef, BooleanRef activeRef, View view) {
		noteRef.element = StringDecoder.decode(new byte[]{}, new byte[]{});
		updateDialogViews(activity, dialogBinding, valueRef, noteRef, modeRef, activeRef);
	}

	/**
	 * Draws the card at cardIndex and does nothing when the index is out of range. It first
	 * ensures the card layout is inflated, calling itself once more after inflating. It then shows
	 * the session views and progress, sizes the card, track and hint by the revealed flag, and
	 * fills the texts; the back-side details are filled only while revealed.
	 */
	private final void showCurrentCard() {
		Record record = (Record) CollectionsKt.getOrNull(wordList, cardIndex);
		if (record == null) {
			return;
		}
		// One-based position, used for both the progress text and the bar width.
		int position = cardIndex + 1;
		int currentLayoutId = practiceLayoutId;
		int cardLayoutId = Layouts.practice_card;
		if (currentLayoutId != cardLayoutId) {
			if (inflatePracticeView(cardLayoutId)) {
				showCurrentCard();
			}
			return;
		}
		PracticeScreenBinding practiceScreenBinding = practiceBinding;
		practiceScreenBinding.emptyPanel.setVisibility(View.GONE);
		practiceScreenBinding.resultsPanel.setVisibility(View.GONE);
		practiceScreenBinding.card.setVisibility(View.VISIBLE);
		practiceScreenBinding.correctButton.setVisibility(View.VISIBLE);
		practiceScreenBinding.wrongButton.setVisibility(View.VISIBLE);
		practiceScreenBinding.answerBar.setVisibility(View.VISIBLE);
		practiceScreenBinding.progressBar.setVisibility(View.VISIBLE);
		practiceScreenBinding.progressText.setText(buildProgressText(position, wordList.size()));
		View view = practiceScreenBinding.progressBar;
		ViewGroup.LayoutParams progressParams = view.getLayoutParams();
		Resources resources = getResources();
		int progressWidth = Dimens.vocab_progress_width;
		// The bar width is proportional to progress with a lower bound; the product is computed as
		// long so a large pixel width times the position cannot overflow before the division.
		// Example: a 300 px full width at card 2 of 5 gives 600 / 5 = 120 px, raised to the
		// minimum if that is larger.
		progressParams.width = RangesKt.coerceAtLeast((int) ((long) resources.getDimensionPixelSize(progressWidth) * position / wordList.size()),
				getResources().getDimensionPixelSize(Dimens.vocab_progress_min));
		view.setLayoutParams(progressParams);
		FrameLayout.LayoutParams cardParams = (FrameLayout.LayoutParams) practiceScreenBinding.card.getLayoutParams();
		int cardWidth = Dimens.vocab_card_size;
		cardParams.width = getResources().getDimensionPixelSize(cardWidth);
		// Unrevealed, the card's height uses the same dimension as its width, making it square.
		cardParams.height = getResources().getDimensionPixelSize(revealed ? Dimens.vocab_card_revealed_height : cardWidth);
		cardParams.topMargin = getResources().getDimensionPixelSize(revealed ? Dimens.vocab_card_top_revealed : Dimens.vocab_card_top);
		practiceScreenBinding.card.setLayoutParams(cardParams);
		FrameLayout.LayoutParams trackParams = (FrameLayout.LayoutParams) practiceScreenBinding.track.getLayoutParams();
		trackParams.height = getResources().getDimensionPixelSize(revealed ? Dimens.vocab_track_revealed : progressWidth);
		trackParams.topMargin = getResources().getDimensionPixelSize(Dimens.vocab_card_padding_top);
		practiceScreenBinding.track.setLayoutParams(trackParams);
		practiceScreenBinding.revealIcon.setImageResource(revealed ? ResourceIds.icRevealed : ResourceIds.icReveal);
		practiceScreenBinding.frontMarker.setVisibility(revealed ? View.GONE : View.VISIBLE);
		practiceScreenBinding.backMarker.setVisibility(revealed ? View.VISIBLE : View.GONE);
		// Tag value shown after a fixed prefix.
		practiceScreenBinding.valueText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getValue());
		practiceScreenBinding.labelText.setText(record.getLabel());
		practiceScreenBinding.noteText.setText(record.getNote());
		practiceScreenBinding.revealHint.setVisibility(View.VISIBLE);
		practiceScreenBinding.revealHint.setText(revealed
				? StringDecoder.decode(new byte[]{}, new byte[]{})
				: StringDecoder.decode(new byte[]{}, new byte[]{}));
		setTopMarginRes(practiceScreenBinding.revealHint, revealed ? Dimens.vocab_hint_top_revealed : Dimens.vocab_hint_top);
		practiceScreenBinding.detailsPanel.setVisibility(revealed ? View.VISIBLE : View.GONE);
		// Brings the hint to the front so it is drawn above the card after its margin changes.
		practiceScreenBinding.revealHint.bringToFront();
		if (revealed) {
			// Category split with a limit of two parts; a missing first or second part shows as
			// empty text.
			List split = StringsKt.split(record.getCategory(), new String[]{}, false, 2);
			TextView firstView = practiceScreenBinding.categoryFirstText;
			String first = (String) CollectionsKt.firstOrNull(split);
			firstView.setText(first == null ? "" : first);
			TextView secondView = practiceScreenBinding.categorySecondText;
			String second = (String) CollectionsKt.getOrNull(split, 1);
			secondView.setText(second != null ? second : "");
			TextView unitView = practiceScreenBinding.unitText;
			String unit = record.getUnit();
			// A blank unit or source shows a fixed placeholder instead.
			unitView.setText(StringsKt.isBlank(unit) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : unit);
			TextView sourceView = practiceScreenBinding.sourceText;
			String source = record.getSource();
			sourceView.setText(StringsKt.isBlank(source) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : source);
		}
	}

	/**
	 * Mode buttons set modeRef true or false, which swaps the title, hint and selected button.
	 */
	private static final void onMarkTrueClick(BooleanRef modeRef, VocabPracticeActivity activity, WordDialogBinding dialogBinding, ObjectRef<String> valueRef, ObjectRef<String> noteRef, BooleanRef activeRef, View view) {
		modeRef.element = true;
		updateDialogViews(activity, dialogBinding, valueRef, noteRef, modeRef, activeRef);
	}

	/**
	 * Builds the letter bar for the sorted list from refreshResults. It records the first position
	 * of each index letter, where putIfAbsent keeps the earliest, and the count per letter. It
	 * moves selectedLetter to the first present letter, or 'A' for an empty list, recreates one
	 * button per INDEX_LETTERS character, and restyles through selectLetter without refreshing.
	 * Example: letters A, A, C give letterIndex {A=0, C=2} and letterCounts {A=2, C=1}.
	 */
	private final void populateLetterBar(List<Record> list) {
		ViewGroup letterRow = searchBinding.getRoot().findViewById(DrawableIds.letterBar);
		if (letterRow == null) {
			return;
		}
		Map<Character, Integer> firstIndexes = new LinkedHashMap<>();
		Iterator<Record> iterator = list.iterator();
		int position = 0;
		while (iterator.hasNext()) {
			Record record = iterator.next();
			int nextPosition = position + 1;
			// A negative position means the counter overflowed; the call throws rather than store
			// a wrong index.
			if (position < 0) {
				CollectionsKt.throwIndexOverflow();
			}
			firstIndexes.putIfAbsent(computeIndexLetter(record), position);
			position = nextPosition;
		}
		letterIndex = firstIndexes;
		// Number of entries per index letter
		Map<Character, Integer> countMap = new LinkedHashMap<>();
		for (Record record : list) {
			char letter = computeIndexLetter(record);
			Integer count = countMap.get(letter);
			countMap.put(letter, count == null ? 1 : count + 1);
		}
		letterCounts = countMap;
		// Keys keep insertion order, so the first key is the lowest letter in sort order, where
		// '#' comes before 'A'.
		if (!letterIndex.containsKey(selectedLetter)) {
			Character ch = (Character) CollectionsKt.firstOrNull(letterIndex.keySet());
			selectedLetter = ch != null ? ch.charValue() : 'A';
		}
		letterRow.removeAllViews();
		CharSequence letters = INDEX_LETTERS;
		for (int letterPosition = 0; letterPosition < letters.length(); letterPosition++) {
			char indexLetter = letters.charAt(letterPosition);
			LetterItemBinding letterItem = LetterItemBinding.inflate(getLayoutInflater(), letterRow, false);
			letterItem.letterText.setText(String.valueOf(indexLetter));
			// Each button captures its own letter and reports taps as user selections.
			letterItem.getRoot().setOnClickListener(view -> onLetterClick(this, indexLetter, view));
			styleLetterButton(letterItem.letterText, indexLetter == selectedLetter, letterIndex.containsKey(indexLetter));
			letterRow.addView(letterItem.getRoot());
		}
		selectLetter(selectedLetter, false);
	}

	private static final void onMarkFalseClick(BooleanRef modeRef, VocabPracticeActivity activity, WordDialogBinding dialogBinding, ObjectRef<String> valueRef, ObjectRef<String> noteRef, BooleanRef activeRef, View view) {
		modeRef.element = false;
		updateDialogViews(activity, dialogBinding, valueRef, noteRef, modeRef, activeRef);
	}

	/**
	 * Letter button tap selects that letter as a user action, which filters and scrolls when the
	 * letter has entries.
	 */
	private static final void onLetterClick(VocabPracticeActivity vocabPracticeActivity, char c, View view) {
		vocabPracticeActivity.selectLetter(c, true);
	}

	/**
	 * Flips activeRef, which changes the practise button's opacity on redraw.
	 */
	private static final void onToggleFlagClick(BooleanRef activeRef, VocabPracticeActivity activity, WordDialogBinding dialogBinding, ObjectRef<String> valueRef, ObjectRef<String> noteRef, BooleanRef modeRef, View view) {
		activeRef.element ^= true;
		updateDialogViews(activity, dialogBinding, valueRef, noteRef, modeRef, activeRef);
	}

	/**
	 * Rebuilds the letter-indexed screen from filterType and the trimmed search text, sorted by
	 * index letter then label. With empty text only entries of selectedLetter are listed, the
	 * letter first moved to one that has entries; with text every match is listed. The layout is
	 * the base one for empty text, the no-match one when nothing matches, and the found one
	 * otherwise. On a change it re-inflates with the text carried over and calls itself once more.
	 * It then updates counters, filter buttons, rows, the letter bar for empty text, and the empty
	 * container.
	 */
	private final void refreshResults() {
		Editable text = searchBinding.inputField.getText();
		String input = text != null ? StringsKt.trim(text.toString()).toString() : null;
		if (input == null) {
			input = "";
		}
		List<Record> entries = ReaderStore.INSTANCE.findEntriesByType(filterType, input);
		Comparator byLetter = new Comparator() {
			@Override
			public final int compare(Object first, Object second) {
				Character firstLetter = VocabPracticeActivity.accessIndexLetter(VocabPracticeActivity.this, (Record) first);
				Character secondLetter = VocabPracticeActivity.accessIndexLetter(VocabPracticeActivity.this, (Record) second);
				// compareValues orders by character code, so '#' sorts before every letter from
				// 'A' to 'Z'.
				return ComparisonsKt.compareValues(firstLetter, secondLetter);
			}
		};
		// Orders by index letter, then by label
		Comparator ordering = new Comparator() {
			@Override
			public final int compare(Object first, Object second) {
				int result = byLetter.compare(first, second);
				return result != 0 ? result : ComparisonsKt.compareValues(((Record) first).getLabel(), ((Record) second).getLabel());
			}
		};
		// sortedWith returns a new list and leaves the store's result as it is.
		List sorted = CollectionsKt.sortedWith(entries, ordering);
		List shown;
		if (input.length() == 0) {
			// LinkedHashSet keeps the sorted order, so its first element is the lowest letter
			// present.
			AbstractCollection letters = new LinkedHashSet<>();
			Iterator iterator = sorted.iterator();
			while (iterator.hasNext()) {
				letters.add(computeIndexLetter((Record) iterator.next()));
			}
			if (!letters.contains(selectedLetter)) {
				Character ch = (Character) CollectionsKt.firstOrNull(letters);
				selectedLetter = ch != null ? ch.charValue() : 'A';
			}
			shown = new ArrayList<>();
			Iterator iterator1 = sorted.iterator();
			while (iterator1.hasNext()) {
				Object item = iterator1.next();
				if (computeIndexLetter((Record) item) == selectedLetter) {
					shown.add(item);
				}
			}
		} else {
			shown = sorted;
		}
		int layoutId;
		if (input.length() == 0) {
			layoutId = Layouts.word_books;
		} else if (sorted.isEmpty()) {
			layoutId = Layouts.word_books_none;
		} else {
			layoutId = Layouts.word_books_found;
		}
		if (searchLayoutId != layoutId) {
			if (inflateEntryView(layoutId, input)) {
				refreshResults();
			}
			return;
		}
		FormScreenBinding formScreenBinding = searchBinding;
		ReaderStore readerStore = ReaderStore.INSTANCE;
		// The total counts every entry with empty text, regardless of filter type or typed text.
		List allEntries = readerStore.findEntries("");
		List<Record> typedEntries = readerStore.findEntriesByType(filterType, "");
		TextView totalView = formScreenBinding.getRoot().findViewById(DrawableIds.totalCountText);
		if (totalView != null) {
			totalView.setText("" + allEntries.size() + "");
		}
		TextView countView = formScreenBinding.getRoot().findViewById(DrawableIds.wordCountText);
		if (countView != null) {
			StringBuilder sb = new StringBuilder();
			int matching;
			// Counts entries of the current type whose label starts with a fixed prefix, ignoring
			// case; the counter going negative raises an overflow error instead of showing a wrong
			// number.
			if (typedEntries instanceof Collection && typedEntries.isEmpty()) {
				matching = 0;
			} else {
				Iterator<Record> iterator = typedEntries.iterator();
				matching = 0;
				while (iterator.hasNext()) {
					if (StringsKt.startsWith(iterator.next().getLabel(), StringDecoder.decode(new byte[]{}, new byte[]{}), true)
							&& ++matching < 0) {
						CollectionsKt.throwCountOverflow();
					}
				}
			}
			countView.setText(sb.append(matching).append('\u8bcd').toString());
		}
		TextView summaryView = formScreenBinding.getRoot().findViewById(DrawableIds.summaryText);
		if (summaryView != null) {
			// The summary shows one of two fixed texts chosen by filterType == 4, then the number
			// of all matches, not only those of the selected letter, between fixed texts.
			summaryView.setText(new StringBuilder()
					.append(filterType == 4
							? StringDecoder.decode(new byte[]{}, new byte[]{})
							: StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sorted.size())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
		}
		styleToggleButton(formScreenBinding.headerTitleView, filterType == 4);
		styleToggleButton(formScreenBinding.headerSubtitleView, filterType == 6);
		formScreenBinding.footerLayout.removeAllViews();
		for (Record record : (List<Record>) shown) {
			ListItemBinding row = ListItemBinding.inflate(getLayoutInflater(), formScreenBinding.footerLayout, false);
			row.actionView.setText(record.getLabel());
			row.detailView.setText(record.getNote());
			// One of two fixed labels, chosen by whether the record's count is 4.
			row.titleView.setText(record.getCount() == 4
					? StringDecoder.decode(new byte[]{}, new byte[]{})
					: StringDecoder.decode(new byte[]{}, new byte[]{}));
			row.subtitleView.setText(record.getCategory());
			row.iconView.setImageResource(ReaderStore.INSTANCE.isFavourite(record) ? ResourceIds.icFavoriteOn : ResourceIds.icFavoriteOff);
			// The star toggles the favourite and updates only this row's icon, without rebuilding
			// the list.
			row.iconView.setOnClickListener(view -> onStarToggleClick(this, record, row, view));
			row.getRoot().setOnClickListener(view -> onFavoriteClick(this, record, view));
			formScreenBinding.footerLayout.addView(row.getRoot());
		}
		// The letter bar is rebuilt only while the search text is empty.
		if (input.length() == 0) {
			populateLetterBar(sorted);
		}
		// With empty text, shown is empty only when no entries match at all, because the selected
		// letter was moved to one that has entries.
		boolean isEmpty = shown.isEmpty();
		formScreenBinding.scrollView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
		formScreenBinding.containerLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
	}

	/**
	 * Dialog delete removes the record, confirms with a toast and rebuilds the filtered list; the
	 * dialog closes in every case.
	 */
	private static final void onDeleteEntryClick(Record record, VocabPracticeActivity vocabPracticeActivity, Dialog dialog, View view) {
		if (record != null) {
			ReaderStore.INSTANCE.removeEntry(vocabPracticeActivity, record);
			Toast.makeText(vocabPracticeActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
			vocabPracticeActivity.refreshWordList();
		}
		dialog.dismiss();
	}

	/**
	 * toggleFavourite returns the new state, and both the icon and the toast prefix follow it.
	 */
	private static final void onStarToggleClick(VocabPracticeActivity vocabPracticeActivity, Record record, ListItemBinding wordRowBinding, View view) {
		boolean isFavourite = ReaderStore.INSTANCE.toggleFavourite(vocabPracticeActivity, record);
		wordRowBinding.iconView.setImageResource(isFavourite ? ResourceIds.icFavoriteOn : ResourceIds.icFavoriteOff);
		StringBuilder builder;
		String prefix;
		if (isFavourite) {
			builder = new StringBuilder();
			prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
		} else {
			builder = new StringBuilder();
			prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		Toast.makeText(vocabPracticeActivity, builder.append(prefix).append(record.getLabel()).toString(), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Saves the word dialog. Label and category must both be non-empty after trimming, otherwise a
	 * toast appears and the dialog stays open. An existing record is updated and a new one added,
	 * with the tag value and level note from the holders. Then the filtered list is rebuilt and
	 * the dialog closes.
	 */
	private static final void onSaveEntryClick(WordDialogBinding wordDialogBinding, VocabPracticeActivity vocabPracticeActivity, Record record, ObjectRef<String> valueRef, ObjectRef<String> noteRef, Dialog dialog, View view) {
		Editable text = wordDialogBinding.labelInput.getText();
		String label = text != null ? StringsKt.trim(text.toString()).toString() : null;
		if (label == null) {
			label = "";
		}
		Editable text2 = wordDialogBinding.categoryInput.getText();
		String category = null;
		if (text2 != null) {
			category = StringsKt.trim(text2.toString()).toString();
		}
		if (category == null) {
			category = "";
		}
		if (label.length() != 0 && category.length() != 0) {
			ReaderStore readerStore = ReaderStore.INSTANCE;
			String value = valueRef.element;
			String note = noteRef.element;
			if (record != null) {
				readerStore.updateEntry(vocabPracticeActivity, record, label, category, value, note);
			} else {
				readerStore.addEntry(vocabPracticeActivity, label, category, value, note);
			}
			vocabPracticeActivity.refreshWordList();
			dialog.dismiss();
			return;
		}
		Toast.makeText(vocabPracticeActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Loads the store before anything reads it, then picks the screen: MODE_SEARCH gives the
	 * filtered list, MODE_LIST the practice session, and any other value, including a missing
	 * extra, the letter-indexed list.
	 */
	@Override
	protected void initView() {
		ReaderStore.INSTANCE.load(this);
		String stringExtra = getIntent().getStringExtra(EXTRA_MODE);
		mode = stringExtra == null ? MODE_DEFAULT : stringExtra;
		getBinding().backButton.setOnClickListener(view -> onBackClick(this, view));
		String str = mode;
		if (Intrinsics.areEqual(str, MODE_SEARCH)) {
			showSearchMode();
		} else if (Intrinsics.areEqual(str, MODE_LIST)) {
			showPracticeMode();
		} else {
			showListMode();
		}
	}

	/**
	 * Inflates the root binding whose three containers and header views the screens use.
	 */
	@Override
	protected VocabPracticeBinding createBinding() {
		return VocabPracticeBinding.inflate(getLayoutInflater());
	}

	/**
	 * Kotlin-style companion holder; the constructor taking a DefaultConstructorMarker only
	 * delegates to the private one, and it is called once, with null, for the static field.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
