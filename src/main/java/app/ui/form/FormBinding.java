/*
 * Binds a form layout's views to typed fields. bind takes an already inflated root and looks up
 * fourteen required children by id in a fixed order. It hands them with the root to the private
 * constructor. This class has no inflate method, so the caller inflates the layout and passes its
 * root, which must be a FrameLayout. The first id with no matching view stops the lookups and
 * becomes a NullPointerException naming that resource, so a partly bound object is never returned.
 */
package app.ui.form;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui2.DrawableIds;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class FormBinding implements ViewBinding {
    /**
     * Returned by getRoot; every other field is a child found inside this view.
     */
    private final FrameLayout rootView;

    public final TextView titleView;

    public final ImageView iconView;

    /**
     * Receives the view with id formLabelOne, because constructor arguments are matched by
     * position, not by name.
     */
    public final TextView saveButton;

    /**
     * colorKeyOne through colorKeySeven receive formLabelTwo through formLabelEight, in that
     * order.
     */
    public final TextView colorKeyOne;

    public final TextView colorKeyTwo;

    public final TextView colorKeyThree;

    public final TextView colorKeyFour;

    public final TextView colorKeyFive;

    public final TextView colorKeySix;

    public final TextView colorKeySeven;

    /**
     * Receives formInput, the only view here that bind casts to EditText.
     */
    public final EditText inputField;

    public final ImageView actionIcon;

    /**
     * Receives formFooterOne, and previewTag below receives formFooterTwo.
     */
    public final TextView titleText;

    public final TextView previewTag;

    private FormBinding(FrameLayout rootView, TextView titleView, ImageView iconView,
            TextView saveButton, TextView colorKeyOne, TextView colorKeyTwo, TextView colorKeyThree,
            TextView colorKeyFour, TextView colorKeyFive, TextView colorKeySix, TextView colorKeySeven,
            EditText inputField, ImageView actionIcon, TextView titleText, TextView previewTag) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.saveButton = saveButton;
        this.colorKeyOne = colorKeyOne;
        this.colorKeyTwo = colorKeyTwo;
        this.colorKeyThree = colorKeyThree;
        this.colorKeyFour = colorKeyFour;
        this.colorKeyFive = colorKeyFive;
        this.colorKeySix = colorKeySix;
        this.colorKeySeven = colorKeySeven;
        this.inputField = inputField;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.previewTag = previewTag;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FormBinding bind(View rootView) {

        int id;

        // Every child view is required; the first missing one is reported by its resource name.
        missingId: {
            // The order of these lookups decides which id is reported when several are missing,
            // and which constructor argument each result feeds.
            id = DrawableIds.formTitle;
            final TextView id2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id2 == null) {
                break missingId;
            }

            id = DrawableIds.formIcon;
            final ImageView id3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (id3 == null) {
                break missingId;
            }

            id = DrawableIds.formLabelOne;
            final TextView id4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id4 == null) {
                break missingId;
            }

            id = DrawableIds.formLabelTwo;
            final TextView id5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id5 == null) {
                break missingId;
            }

            id = DrawableIds.formLabelThree;
            final TextView id6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id6 == null) {
                break missingId;
            }

            id = DrawableIds.formLabelFour;
            final TextView id7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id7 == null) {
                break missingId;
            }

            id = DrawableIds.formLabelFive;
            final TextView id8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id8 == null) {
                break missingId;
            }

            id = DrawableIds.formLabelSix;
            final TextView id9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id9 == null) {
                break missingId;
            }

            id = DrawableIds.formLabelSeven;
            final TextView id10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id10 == null) {
                break missingId;
            }

            id = DrawableIds.formLabelEight;
            final TextView id11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id11 == null) {
                break missingId;
            }

            id = DrawableIds.formInput;
            // The view with this id must be an EditText or a subclass; otherwise the cast throws
            // ClassCastException instead of the missing-view error.
            final EditText id12 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (id12 == null) {
                break missingId;
            }

            id = DrawableIds.formActionIcon;
            final ImageView id13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (id13 == null) {
                break missingId;
            }

            id = DrawableIds.formFooterOne;
            final TextView id14 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id14 == null) {
                break missingId;
            }

            id = DrawableIds.formFooterTwo;
            final TextView id15 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id15 == null) {
                break missingId;
            }

            // Fourteen children plus the root, in constructor order; a root that is not a
            // FrameLayout fails here with ClassCastException.
            return new FormBinding((FrameLayout) rootView, id2, id3, id4, id5, id6, id7, id8, id9, id10, id11, id12, id13, id14, id15);
        }

        // id still holds the value assigned before the failed lookup. For example, if formInput is
        // absent, the first ten lookups succeed and formInput's resource name is the one reported.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
