/*
 * Inflates the about layout and passes its root and five child views to the constructor, which
 * stores them unchanged. Unlike the other bindings here, the lookups run through
 * ViewBindings.findChildViewById before construction rather than findViewById inside the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui2.DrawableIds;
import app.ui2.Layouts;

/** The licences screen's binding. */
public final class ActivityAboutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView closeButton;
    public final TextView titleText;
    public final TextView linkButton;
    public final ImageView iconImage;
    public final TextView versionText;

    private ActivityAboutBinding(LinearLayout rootView, ImageView closeButton, TextView titleText, TextView linkButton,
            ImageView iconImage, TextView versionText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.linkButton = linkButton;
        this.iconImage = iconImage;
        this.versionText = versionText;
    }

    /**
     * findChildViewById searches the root's children, not the root itself, and returns null when
     * an id is absent. Each result is cast to its parameter's type at this call, so a view of the
     * wrong class throws ClassCastException here.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(Layouts.activity_about, null, false);
        return new ActivityAboutBinding((LinearLayout) root, ViewBindings.findChildViewById(root, DrawableIds.closeButton),
                ViewBindings.findChildViewById(root, DrawableIds.titleText),
                ViewBindings.findChildViewById(root, DrawableIds.linkButton),
                ViewBindings.findChildViewById(root, DrawableIds.iconImage),
                ViewBindings.findChildViewById(root, DrawableIds.versionText));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
