/*
 * Binds the item row layout. inflate creates it from Layouts.itemView, and bind looks up six
 * required children, two images and then four texts. bind returns a holder with the root and those
 * views. A missing child makes bind throw a NullPointerException carrying that child's resource
 * name instead of returning.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui2.DrawableIds;
import app.ui2.Layouts;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ItemViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView deleteButton;

    public final ImageView editButton;

    public final TextView initialText;

    public final TextView categoryText;

    public final TextView noteText;

    public final TextView labelText;

    private ItemViewBinding(FrameLayout rootView, ImageView deleteButton, ImageView editButton,
            TextView initialText, TextView categoryText, TextView noteText, TextView labelText) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.initialText = initialText;
        this.categoryText = categoryText;
        this.noteText = noteText;
        this.labelText = labelText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists. When attachToRoot is true, root must not be null,
     * because addView is called on it.
     */
    public static ItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // false keeps the inflater from attaching while root still supplies layout params; the
        // optional addView attaches the row afterwards.
        final View rootView = inflater.inflate(Layouts.itemView, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public static ItemViewBinding bind(View rootView) {

        int id;

        // Every child view is required; the first missing one is reported by its resource name.
        missingId: {
            // deleteButton receives itemImageOne and editButton receives itemImageTwo. The four
            // texts go to initialText, categoryText, noteText and labelText in lookup order.
            id = DrawableIds.itemImageOne;
            final ImageView id2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (id2 == null) {
                break missingId;
            }

            id = DrawableIds.itemImageTwo;
            final ImageView id3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (id3 == null) {
                break missingId;
            }

            id = DrawableIds.itemTextOne;
            final TextView id4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id4 == null) {
                break missingId;
            }

            id = DrawableIds.itemTextTwo;
            final TextView id5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id5 == null) {
                break missingId;
            }

            id = DrawableIds.itemTextThree;
            final TextView id6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id6 == null) {
                break missingId;
            }

            id = DrawableIds.itemTextFour;
            final TextView id7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id7 == null) {
                break missingId;
            }

            // The cast requires the layout's root view to be a FrameLayout.
            return new ItemViewBinding((FrameLayout) rootView, id2, id3, id4, id5, id6, id7);
        }

        // Reached only after a break, with id holding the value of the lookup that returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
