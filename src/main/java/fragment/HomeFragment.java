/*
 * Shows counts from the shared ReaderStore singleton and a short list of history entries, and
 * sends button and row taps to other activities. initViews loads the store, wires the buttons and
 * runs a first refresh. onResume refreshes again, so counts and history follow store changes made
 * while another screen was in front. Each refresh rewrites the count views and then rebuilds the
 * history list from scratch. Listeners forward to static handlers that receive the fragment, and
 * deleting a row removes it from the store and triggers a full refresh.
 */
package fragment;

import app.translator.TranslatorActivity;

import app.storage.ReaderStore;

import app.vocab.practice.VocabPracticeActivity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.list.ListItemBinding;

import app.ui2.Dimens;

import home.HomeBinding;

import text.StringUtils;

import history.HistoryItem;

import base.BaseBindingFragment;

import strings.StringDecoder;

import java.util.Iterator;
import java.util.List;

public final class HomeFragment extends BaseBindingFragment<HomeBinding> {

    /**
     * All counts are read from the store first, and view updates run only when getBinding returns
     * non-null. loadHistory is called outside that check because it does its own binding check.
     */
    private final void updateStats() {
        ReaderStore store = ReaderStore.INSTANCE;
        int noteCount = store.getNoteCount();
        int pendingCount = store.getPendingEntryCount();
        int unfinishedCount = store.countUnfinishedEntries();
        HomeBinding binding = this.getBinding();
        if (binding != null) {
            TextView noteCountView = binding.noteCount;
            noteCountView.setText(String.valueOf(noteCount));
            // With zero notes one fixed text is shown; otherwise the count sits between two fixed
            // texts, so 5 notes gives prefix + "5" + suffix.
            binding.noteCountLabel.setText(noteCount == 0 ? StringDecoder.decode(new byte[] {},
  new byte[] {})  : StringDecoder.decode(new byte[] {},
  new byte[] {})  + noteCount + StringDecoder.decode(new byte[] {},
  new byte[] {}));
            binding.pendingCount.setText(String.valueOf(pendingCount));
            binding.unfinishedCount.setText(StringDecoder.decode(new byte[] {},
  new byte[] {}) + unfinishedCount + "");
            // Appending "" makes a String, so setText shows the number; passing the raw int would
            // select the setText overload that takes a resource id.
            binding.noteTotal.setText(noteCount + "");
            binding.pendingTotal.setText(pendingCount + "");
            // Picks one of two fixed texts, depending on whether the store reports activity today.
            binding.activeStatus.setText(store.isActiveToday() ? StringDecoder.decode(new byte[] {}, new byte[] {})  : StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        this.loadHistory();
    }

    /**
     * Each row is inflated unattached and then added with match-parent width and a fixed height
     * taken from a dimension resource, so all rows are the same height whatever their text.
     */
    private final void addHistoryRow(LinearLayout container, HistoryItem item) {
        ListItemBinding row = ListItemBinding.inflate(this.getLayoutInflater(), container, false);
        TextView titleView = row.titleView;
        String label;
        switch (item.getType()) {
            case 1:
                // Kind 1 shows the upper-cased first letter of the title.
                Character first = StringUtils.firstLetter(item.getSourceText());
                // firstLetter can return null, and label also falls back to the empty string, so
                // setText never receives null for this type.
                if (first != null) {
                    label = Character.valueOf(Character.toUpperCase(first.charValue())).toString();
                } else {
                    label = null;
                }

                if (label == null) {
                    label = "";
                }
                break;
            case 3:
                label = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
            default:
                label = StringDecoder.decode(new byte[] {}, new byte[] {});
        }

        titleView.setText(label);
        row.actionView.setText(item.getSourceText());
        row.subtitleView.setText(item.getNote());
        row.detailView.setText(item.getTargetText());
        // Both listeners capture this row's item. The icon's listener deletes the entry, and the
        // root listener opens it according to its type.
        row.iconView.setOnClickListener((view) -> {onDeleteClick(this, item, view);});
        row.getRoot().setOnClickListener((view) -> {onHistoryRowClick(item, this, view);});
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.getResources().getDimensionPixelSize(Dimens.historyRowHeight));
        container.addView(row.getRoot(), params);
    }

    /**
     * Removes the entry through the store using the fragment's context. It then calls updateStats,
     * which clears and rebuilds the whole history list instead of removing only this row.
     */
    private static final void onDeleteClick(HomeFragment fragment, HistoryItem item, View view) {
        ReaderStore store = ReaderStore.INSTANCE;
        Context context = fragment.requireContext();
        store.removeSearchResult(context, item);
        fragment.updateStats();
    }

    private static final void onHistoryRowClick(HistoryItem item, HomeFragment fragment, View view) {
        // Types 1, 2 and 3 each open a different screen. Any other type matches no case, so the
        // tap does nothing.
        switch (item.getType()) {
            case 1:
                fragment.openWebPage(StringDecoder.decode(new byte[] {}, new byte[] {}));
                break;
            case 2:
                fragment.openResults();
                break;
            case 3:
                fragment.startActivity(new Intent(fragment.requireContext(), TranslatorActivity.class).putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {})));
        }

    }

    private static final void onScanClick(HomeFragment fragment, View view) {
        fragment.openList();
    }

    private static final void onCodeClick(HomeFragment fragment, View view) {
        fragment.openWebPage(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Opens the same screen as the scan button, since both handlers call openList.
     */
    private static final void onHistoryClick(HomeFragment fragment, View view) {
        fragment.openList();
    }

    private static final void onSettingsClick(HomeFragment fragment, View view) {
        fragment.openWebPage(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    private static final void onHelpClick(HomeFragment fragment, View view) {
        fragment.openWebPage(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    private static final void onAboutClick(HomeFragment fragment, View view) {
        fragment.openWebPage(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    private static final void onProfileClick(HomeFragment fragment, View view) {
        fragment.openResults();
    }

    /**
     * Starts TranslatorActivity with two extras, while openList and history type 3 pass only one.
     */
    private final void openResults() {
        this.startActivity(new Intent(this.requireContext(), TranslatorActivity.class).putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {})).putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {})));
    }

    /**
     * The string is passed as an extra to VocabPracticeActivity. Each caller supplies a fixed
     * text.
     */
    private final void openWebPage(String url) {
        this.startActivity(new Intent(this.requireContext(), VocabPracticeActivity.class).putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), url));
    }

    private final void openList() {
        this.startActivity(new Intent(this.requireContext(), TranslatorActivity.class).putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {})));
    }

    private final void loadHistory() {
        // The container is cleared before rows are added, so repeated refreshes from onResume or a
        // delete never duplicate rows.
        List<HistoryItem> items = ReaderStore.INSTANCE.getSearchResults(3);
        HomeBinding binding = this.getBinding();
        if (binding != null) {
            binding.historyList.removeAllViews();
            // 8 and 0 are View.GONE and View.VISIBLE. An empty result hides the list and shows the
            // empty-history view; any entries do the reverse.
            binding.historyList.setVisibility(items.isEmpty() ? 8 : 0);
            binding.emptyHistory.setVisibility(!items.isEmpty() ? 8 : 0);
            Iterator<HistoryItem> iterator = items.iterator();

            while(iterator.hasNext()) {
                HistoryItem item = iterator.next();
                LinearLayout historyList = binding.historyList;
                this.addHistoryRow(historyList, item);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up deletions or additions made while another activity
        // was in front.
        this.updateStats();
    }

    @Override
    public void initViews() {
        ReaderStore store = ReaderStore.INSTANCE;
        Context context = this.requireContext();
        // The store is loaded before anything else, so the updateStats call at the end reads
        // loaded data.
        store.load(context);
        HomeBinding binding = this.getBinding();
        if (binding != null) {
            binding.scanButton.setOnClickListener((view) -> {onScanClick(this, view);});
            binding.codeButton.setOnClickListener((view) -> {onCodeClick(this, view);});
            binding.historyButton.setOnClickListener((view) -> {onHistoryClick(this, view);});
            binding.settingsButton.setOnClickListener((view) -> {onSettingsClick(this, view);});
            binding.helpButton.setOnClickListener((view) -> {onHelpClick(this, view);});
            binding.aboutButton.setOnClickListener((view) -> {onAboutClick(this, view);});
            binding.profileButton.setOnClickListener((view) -> {onProfileClick(this, view);});
        }

        this.updateStats();
    }

    @Override
    public HomeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false means the container is used only for layout params and the root is not
        // attached here.
        HomeBinding binding = HomeBinding.inflate(inflater, container, false);
        return binding;
    }
}
