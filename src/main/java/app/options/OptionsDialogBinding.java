/*
 * Looks up the tag manager dialog's close, cancel and new-tag buttons and its LinearLayout tag
 * list under an already inflated FrameLayout root. bind only wraps the view, so the caller
 * inflates it.
 */
package app.options;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;

/** The tag manager dialog. */
public final class OptionsDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View closeButton;
    public final View cancelButton;
    public final View newTagButton;
    public final LinearLayout tagList;

    /**
     * Missing ids leave their fields null, and tagList throws ClassCastException if its view is
     * not a LinearLayout.
     */
    private OptionsDialogBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(DrawableIds.options_b);
        this.cancelButton = rootView.findViewById(DrawableIds.options_c);
        this.newTagButton = rootView.findViewById(DrawableIds.options_d);
        this.tagList = rootView.findViewById(DrawableIds.options_e);
    }

    public static OptionsDialogBinding bind(View rootView) {
        return new OptionsDialogBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
