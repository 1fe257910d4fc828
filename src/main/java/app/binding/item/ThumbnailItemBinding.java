/*
 * Inflates one thumbnail cell and exposes its ImageView, found once by id under the FrameLayout
 * root.
 */
package app.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;
import app.ui2.Layouts;

/** One picked-image thumbnail with its check mark. */
public final class ThumbnailItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView thumbnail;

    private ThumbnailItemBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.thumbnail = rootView.findViewById(DrawableIds.thumbnail);
    }

    /**
     * The parent is used only for layout parameters during inflation, and the view is added by
     * hand when attachToParent is true. The FrameLayout cast runs after that add.
     */
    public static ThumbnailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.item_thumbnail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ThumbnailItemBinding((FrameLayout) root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
