/*
 * Inflates the translator layout and exposes its views as public final fields: inflate builds the
 * view tree, the private constructor resolves every id once, and getRoot returns the LinearLayout
 * root. The fields fall into groups: a header with back button and title; the phrase panel with
 * its language row, list and talk and reset controls; a list panel with two tabs, a search box and
 * a results list with its empty state; and a terms panel with six category tabs, its own search
 * box and term list. Each field is resolved once, so it keeps pointing at the old view if the tree
 * is later rebuilt.
 */
package app.about.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;
import app.ui2.Layouts;

/** The translator screen's binding: its header and the phrase, list and terms panels. */
public final class AboutBinding implements ViewBinding {
    /**
     * The inflated root; every other field is a view found beneath it.
     */
    private final LinearLayout rootView;
    public final View backButton;
    public final TextView titleText;
    /**
     * Fields typed as plain View may be any widget class in the layout, and callers get only View
     * methods on them without casting.
     */
    public final View translatePanel;
    public final TextView sourceLanguageText;
    public final View swapButton;
    public final TextView targetLanguageText;
    public final ScrollView phraseScroll;
    public final LinearLayout phraseList;
    public final TextView statusText;
    public final TextView talkButton;
    public final View resetButton;
    public final View secondaryPanel;
    public final View listPanel;
    public final TextView recordsTab;
    public final TextView savedTab;
    /**
     * searchInput and termSearchInput need an EditText or a subclass in the layout; any other
     * class makes the constructor throw ClassCastException.
     */
    public final EditText searchInput;
    public final TextView countText;
    public final TextView clearButton;
    public final View resultsScroll;
    public final LinearLayout resultsList;
    public final View emptyView;
    public final TextView emptyTitle;
    public final TextView emptyHint;
    public final View termsPanel;
    public final TextView allCategoryTab;
    public final TextView categoryBTab;
    public final TextView categoryCTab;
    public final TextView categoryDTab;
    public final TextView categoryETab;
    public final TextView categoryFTab;
    public final EditText termSearchInput;
    public final View termContent;
    public final LinearLayout termList;
    public final View termEmptyView;

    /**
     * Ids are resolved through findViewById, which searches the whole subtree including the root.
     * An absent id gives null rather than an error, so a layout without the terms panel would
     * leave termsPanel and every view inside it null.
     */
    private AboutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(DrawableIds.backButton);
        this.titleText = rootView.findViewById(DrawableIds.titleText);
        this.translatePanel = rootView.findViewById(DrawableIds.translatePanel);
        this.sourceLanguageText = rootView.findViewById(DrawableIds.sourceLanguageText);
        this.swapButton = rootView.findViewById(DrawableIds.swapButton);
        this.targetLanguageText = rootView.findViewById(DrawableIds.targetLanguageText);
        this.phraseScroll = rootView.findViewById(DrawableIds.phraseScroll);
        this.phraseList = rootView.findViewById(DrawableIds.phraseList);
        this.statusText = rootView.findViewById(DrawableIds.statusText);
        this.talkButton = rootView.findViewById(DrawableIds.talkButton);
        this.resetButton = rootView.findViewById(DrawableIds.resetButton);
        this.secondaryPanel = rootView.findViewById(DrawableIds.secondaryPanel);
        this.listPanel = rootView.findViewById(DrawableIds.listPanel);
        this.recordsTab = rootView.findViewById(DrawableIds.recordsTab);
        this.savedTab = rootView.findViewById(DrawableIds.savedTab);
        this.searchInput = rootView.findViewById(DrawableIds.searchInput);
        this.countText = rootView.findViewById(DrawableIds.countText);
        this.clearButton = rootView.findViewById(DrawableIds.clearButton);
        this.resultsScroll = rootView.findViewById(DrawableIds.resultsScroll);
        this.resultsList = rootView.findViewById(DrawableIds.resultsList);
        this.emptyView = rootView.findViewById(DrawableIds.emptyView);
        this.emptyTitle = rootView.findViewById(DrawableIds.emptyTitle);
        this.emptyHint = rootView.findViewById(DrawableIds.emptyHint);
        this.termsPanel = rootView.findViewById(DrawableIds.termsPanel);
        this.allCategoryTab = rootView.findViewById(DrawableIds.allCategoryTab);
        this.categoryBTab = rootView.findViewById(DrawableIds.categoryBTab);
        this.categoryCTab = rootView.findViewById(DrawableIds.categoryCTab);
        this.categoryDTab = rootView.findViewById(DrawableIds.categoryDTab);
        this.categoryETab = rootView.findViewById(DrawableIds.categoryETab);
        this.categoryFTab = rootView.findViewById(DrawableIds.categoryFTab);
        this.termSearchInput = rootView.findViewById(DrawableIds.termSearchInput);
        this.termContent = rootView.findViewById(DrawableIds.termContent);
        this.termList = rootView.findViewById(DrawableIds.termList);
        this.termEmptyView = rootView.findViewById(DrawableIds.termEmptyView);
    }

    /**
     * Inflating with a null parent and attachToRoot false returns the layout's own root
     * unattached, so layout_ attributes on that root are not applied until something adds it to a
     * parent. The cast requires that root to be a LinearLayout.
     */
    public static AboutBinding inflate(LayoutInflater inflater) {
        return new AboutBinding((LinearLayout) inflater.inflate(Layouts.activity_translator, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
