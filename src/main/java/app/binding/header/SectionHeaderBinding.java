/*
 * Inflates the header row and wraps it. The constructor stores the same view in both fields, so
 * changing titleText changes the root.
 */
package app.binding.header;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui2.Layouts;

/** A section title row; the root is the title itself. */
public final class SectionHeaderBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView titleText;

    private SectionHeaderBinding(TextView rootView) {
        this.rootView = rootView;
        this.titleText = rootView;
    }

    /**
     * Inflating against parent with attachToRoot false still gives the view the parent's layout
     * parameters. addView then attaches it only when asked, and a null parent with attachToParent
     * true throws NullPointerException.
     */
    public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        TextView root = (TextView) inflater.inflate(Layouts.item_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SectionHeaderBinding(root);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
