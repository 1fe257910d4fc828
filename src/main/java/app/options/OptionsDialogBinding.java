package app.options;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;

/** The tag manager dialog. */
public final class OptionsDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View b;
    public final View c;
    public final View d;
    public final LinearLayout e;

    private OptionsDialogBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(DrawableIds.options_b);
        this.c = rootView.findViewById(DrawableIds.options_c);
        this.d = rootView.findViewById(DrawableIds.options_d);
        this.e = rootView.findViewById(DrawableIds.options_e);
    }

    public static OptionsDialogBinding bind(View rootView) {
        return new OptionsDialogBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
