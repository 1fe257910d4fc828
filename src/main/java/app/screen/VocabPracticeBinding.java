/*
 * Inflates or wraps the vocabulary layout, exposing its back button and title plus the three
 * FrameLayout containers for practice, list and search. inflate delegates to bind, so both paths
 * resolve the same ids.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;
import app.ui2.Layouts;

/** The vocabulary screen: its header and the three mode containers. */
public final class VocabPracticeBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * vocab_b, vocab_c and vocab_f must be FrameLayout or a subclass; otherwise the constructor
     * throws ClassCastException.
     */
    public final FrameLayout practiceContainer;
    public final FrameLayout listContainer;
    public final View backButton;
    public final TextView titleText;
    public final FrameLayout searchContainer;

    private VocabPracticeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.practiceContainer = rootView.findViewById(DrawableIds.vocab_b);
        this.listContainer = rootView.findViewById(DrawableIds.vocab_c);
        this.backButton = rootView.findViewById(DrawableIds.vocab_d);
        this.titleText = rootView.findViewById(DrawableIds.vocab_e);
        this.searchContainer = rootView.findViewById(DrawableIds.vocab_f);
    }

    public static VocabPracticeBinding bind(View rootView) {
        return new VocabPracticeBinding((LinearLayout) rootView);
    }

    /**
     * With no parent, the root comes back unattached, and its layout_ attributes wait for whoever
     * adds it to a parent.
     */
    public static VocabPracticeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(Layouts.activity_vocab, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
