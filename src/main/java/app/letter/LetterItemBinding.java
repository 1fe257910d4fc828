/*
 * Wraps one index-bar letter cell: a FrameLayout root with a TextView found under the id letter_b.
 */
package app.letter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;
import app.ui2.Layouts;

/** One letter of the A-Z index bar. */
public final class LetterItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView letterText;

    private LetterItemBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.letterText = rootView.findViewById(DrawableIds.letter_b);
    }

    /**
     * bind casts and looks up without inflating, for a view that already exists. inflate calls it
     * after creating the view, so both paths set the same fields.
     */
    public static LetterItemBinding bind(View rootView) {
        return new LetterItemBinding((FrameLayout) rootView);
    }

    /**
     * attachToParent true needs a non-null parent.
     */
    public static LetterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.letter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
