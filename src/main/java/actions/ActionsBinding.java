/*
 * Gives typed access to the views of a panel that is already inflated. bind casts the given root
 * to a LinearLayout, and the private constructor looks up each child view once by its DrawableIds
 * id, keeping the result in a public final field. Nothing is inflated here, so the caller owns the
 * root and must pass in the view these ids belong to.
 */
package actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;

/** The result screen's main panel: image, language row, tabs and the two text panels. */
public final class ActionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView thumbnail;
    public final ImageView rightIcon;
    public final TextView badge;
    public final TextView menu;
    public final TextView time;
    public final LinearLayout actionFrame;
    public final LinearLayout infoRow;
    public final TextView count;
    public final TextView extra;

    /**
     * Each lookup searches the root's subtree. A missing id leaves that field null, and a view of
     * the wrong class throws ClassCastException when the generic result is assigned to its typed
     * field.
     */
    private ActionsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.icon = rootView.findViewById(DrawableIds.icon);
        this.title = rootView.findViewById(DrawableIds.title);
        this.subtitle = rootView.findViewById(DrawableIds.subtitle);
        this.thumbnail = rootView.findViewById(DrawableIds.thumbnail);
        this.rightIcon = rootView.findViewById(DrawableIds.rightIcon);
        this.badge = rootView.findViewById(DrawableIds.badge);
        this.menu = rootView.findViewById(DrawableIds.menu);
        this.time = rootView.findViewById(DrawableIds.time);
        this.actionFrame = rootView.findViewById(DrawableIds.actionFrame);
        this.infoRow = rootView.findViewById(DrawableIds.infoRow);
        this.count = rootView.findViewById(DrawableIds.count);
        this.extra = rootView.findViewById(DrawableIds.extra);
    }

    public static ActionsBinding bind(View rootView) {
        return new ActionsBinding((LinearLayout) rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
