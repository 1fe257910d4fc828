/*
 * Inflates the feed item layout and splits it into two nested bindings: one for the panel under
 * feedActions and one for the panel under feedButtons.
 */
package app.binding.feed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import actions.ActionsBinding;
import app.ui.ad.AdBinding;
import app.ui2.DrawableIds;
import app.ui2.Layouts;

/** The result screen: its main panel and its button row. */
public final class ActivityFeedItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ActionsBinding actions;
    public final AdBinding ad;

    /**
     * The nested bind calls only cast and look up. A missing feedActions id passes null into
     * ActionsBinding, whose constructor then throws NullPointerException on its first lookup.
     */
    private ActivityFeedItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.actions = ActionsBinding.bind(rootView.findViewById(DrawableIds.feedActions));
        this.ad = AdBinding.bind(rootView.findViewById(DrawableIds.feedButtons));
    }

    public static ActivityFeedItemBinding inflate(LayoutInflater inflater) {
        return new ActivityFeedItemBinding((LinearLayout) inflater.inflate(Layouts.activity_feed_item, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
