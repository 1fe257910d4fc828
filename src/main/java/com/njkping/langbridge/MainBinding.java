/*
 * Inflates the main layout and keeps typed references to its tab container and four tab buttons,
 * looked up once in the constructor. getRoot returns the LinearLayout that inflate created.
 */
package com.njkping.langbridge;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The launcher's binding: the tab container and the tab bar. */
public final class MainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout tabContainer;
    public final TextView tabHome;
    public final TextView tabTranslate;
    public final TextView tabPhoto;
    public final TextView tabSettings;

    private MainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tabContainer = rootView.findViewById(R.id.tabContainer);
        this.tabHome = rootView.findViewById(R.id.tabHome);
        this.tabTranslate = rootView.findViewById(R.id.tabTranslate);
        this.tabPhoto = rootView.findViewById(R.id.tabPhoto);
        this.tabSettings = rootView.findViewById(R.id.tabSettings);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller sets the returned root as
        // content. The cast requires the layout's root to be a LinearLayout.
        return new MainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
