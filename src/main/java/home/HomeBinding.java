/*
 * Inflates the home layout and holds typed references to its counters, history list, empty-state
 * view and shortcut buttons, each found once by id in the constructor. inflate can attach the root
 * to a parent when asked. getRoot returns the same ScrollView.
 */
package home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;
import app.ui2.Layouts;

/** The home tab: stats, shortcut buttons and the starred items. */
public final class HomeBinding implements ViewBinding {
    private final ScrollView rootView;
    public final TextView noteCount;
    public final TextView noteCountLabel;
    public final TextView pendingCount;
    public final TextView unfinishedCount;
    public final TextView noteTotal;
    public final TextView pendingTotal;
    public final TextView activeStatus;
    public final LinearLayout historyList;
    public final View emptyHistory;
    public final View scanButton;
    public final View codeButton;
    public final View historyButton;
    public final View settingsButton;
    public final View helpButton;
    public final View aboutButton;
    public final View profileButton;

    /**
     * The ids come from DrawableIds. A missing id leaves its field null, and a view whose type
     * does not match its field throws ClassCastException here.
     */
    private HomeBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.noteCount = rootView.findViewById(DrawableIds.noteCount);
        this.noteCountLabel = rootView.findViewById(DrawableIds.noteCountLabel);
        this.pendingCount = rootView.findViewById(DrawableIds.pendingCount);
        this.unfinishedCount = rootView.findViewById(DrawableIds.unfinishedCount);
        this.noteTotal = rootView.findViewById(DrawableIds.noteTotal);
        this.pendingTotal = rootView.findViewById(DrawableIds.pendingTotal);
        this.activeStatus = rootView.findViewById(DrawableIds.activeStatus);
        this.historyList = rootView.findViewById(DrawableIds.historyList);
        this.emptyHistory = rootView.findViewById(DrawableIds.emptyHistory);
        this.scanButton = rootView.findViewById(DrawableIds.scanButton);
        this.codeButton = rootView.findViewById(DrawableIds.codeButton);
        this.historyButton = rootView.findViewById(DrawableIds.historyButton);
        this.settingsButton = rootView.findViewById(DrawableIds.settingsButton);
        this.helpButton = rootView.findViewById(DrawableIds.helpButton);
        this.aboutButton = rootView.findViewById(DrawableIds.aboutButton);
        this.profileButton = rootView.findViewById(DrawableIds.profileButton);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params for
        // that parent's type without adding the view yet.
        View root = inflater.inflate(Layouts.fragment_home, parent, false);
        // The view is added by hand only when the flag is true. A true flag with a null parent
        // throws NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root to be a ScrollView.
        return new HomeBinding((ScrollView) root);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
