/*
 * View binding for a list row: a FrameLayout root holding an icon ImageView and four TextViews
 * (title, subtitle, detail and action). inflate creates the row from Layouts.list_item and hands
 * it to bind. bind checks the children in a fixed order and either returns a binding with all five
 * or throws a NullPointerException naming the first missing ID.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import strings.StringDecoder;
import app.ui2.DrawableIds;
import app.ui2.Layouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
    public final TextView actionView;
    public final TextView detailView;
    public final ImageView iconView;
    private final FrameLayout rootLayout;
    public final TextView subtitleView;
    public final TextView titleView;

    private ListItemBinding(FrameLayout rootView, ImageView iconView, TextView titleView, TextView subtitleView, TextView detailView, TextView actionView) {
        this.rootLayout = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.actionView = actionView;
    }

    public static ListItemBinding bind(View view) {
        // id is updated before each lookup, so on failure it refers to the view that was not
        // found.
        int id;
        id = DrawableIds.iconView;
        // Lookups run in the order icon, title, subtitle, detail, action, and stop at the first
        // null.
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, DrawableIds.iconView);
        if (iconView != null) {
            id = DrawableIds.titleView;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, DrawableIds.titleView);
            if (titleView != null) {
                id = DrawableIds.subtitleView;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, DrawableIds.subtitleView);
                if (subtitleView != null) {
                    id = DrawableIds.detailView;
                    TextView detailView = (TextView) ViewBindings.findChildViewById(view, DrawableIds.detailView);
                    // For example, if the icon, title and subtitle are found but the detail is
                    // missing, id is detailView and the action lookup never runs.
                    if (detailView != null) {
                        id = DrawableIds.actionView;
                        TextView actionView = (TextView) ViewBindings.findChildViewById(view, DrawableIds.actionView);
                        if (actionView != null) {
                            // Casting the root to FrameLayout throws ClassCastException if the
                            // inflated layout has another root type.
                            return new ListItemBinding((FrameLayout) view, iconView, titleView, subtitleView, detailView, actionView);
                        }
                    }
                }
            }
        }
        // The resource name of the missing ID becomes the end of the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }

    /**
     * Inflates a row and binds it, optionally adding it to parent; the returned binding's root is
     * the row itself and not the parent.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the row gets layout parameters from it, but attachment is false
        // so that inflate returns the row and not the parent.
        View v = inflater.inflate(Layouts.list_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws a
            // NullPointerException.
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
