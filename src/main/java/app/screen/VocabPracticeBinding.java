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
    public final FrameLayout b;
    public final FrameLayout c;
    public final View d;
    public final TextView e;
    public final FrameLayout f;

    private VocabPracticeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(DrawableIds.vocab_b);
        this.c = rootView.findViewById(DrawableIds.vocab_c);
        this.d = rootView.findViewById(DrawableIds.vocab_d);
        this.e = rootView.findViewById(DrawableIds.vocab_e);
        this.f = rootView.findViewById(DrawableIds.vocab_f);
    }

    public static VocabPracticeBinding bind(View rootView) {
        return new VocabPracticeBinding((LinearLayout) rootView);
    }

    public static VocabPracticeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(Layouts.activity_vocab, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
