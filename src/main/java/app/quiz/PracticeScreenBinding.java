/*
 * Wraps an already inflated practice layout: bind casts the root to FrameLayout, and the
 * constructor resolves each practice_ id once into a public field. The fields cover the word-list,
 * close, correct, restart and wrong buttons; the card and its track; the details, empty, answer,
 * progress and results panels; the reveal icon with front and back markers; and text views for the
 * value, hint, categories, note, progress, unit, source, counts and label.
 */
package app.quiz;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;

/** The practice deck: the card, its answer buttons, the empty state and the results panel. */
public final class PracticeScreenBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView wordListButton;
    public final TextView closeButton;
    public final TextView correctButton;
    public final TextView restartButton;
    public final TextView wrongButton;
    /**
     * card and track must be FrameLayout or a subclass. The plain View fields accept any widget
     * class.
     */
    public final FrameLayout card;
    public final FrameLayout track;
    public final View detailsPanel;
    public final View emptyPanel;
    public final View answerBar;
    public final View progressBar;
    public final View resultsPanel;
    public final ImageView revealIcon;
    public final View frontMarker;
    public final View backMarker;
    public final TextView valueText;
    public final TextView revealHint;
    public final TextView categoryFirstText;
    public final TextView categorySecondText;
    public final TextView noteText;
    public final TextView progressText;
    public final TextView unitText;
    public final TextView sourceText;
    /**
     * The three count fields are separate TextViews; this binding neither computes nor links their
     * values.
     */
    public final TextView correctCountText;
    public final TextView totalCountText;
    public final TextView wrongCountText;
    public final TextView labelText;

    /**
     * Lookups are independent, so a missing id leaves only its own field null. A type mismatch on
     * any typed field throws ClassCastException, so the constructor either returns with every
     * present view bound or fails.
     */
    private PracticeScreenBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.wordListButton = rootView.findViewById(DrawableIds.practice_b);
        this.closeButton = rootView.findViewById(DrawableIds.practice_c);
        this.correctButton = rootView.findViewById(DrawableIds.practice_d);
        this.restartButton = rootView.findViewById(DrawableIds.practice_e);
        this.wrongButton = rootView.findViewById(DrawableIds.practice_f);
        this.card = rootView.findViewById(DrawableIds.practice_i);
        this.track = rootView.findViewById(DrawableIds.practice_j);
        this.detailsPanel = rootView.findViewById(DrawableIds.practice_k);
        this.emptyPanel = rootView.findViewById(DrawableIds.practice_l);
        this.answerBar = rootView.findViewById(DrawableIds.practice_m);
        this.progressBar = rootView.findViewById(DrawableIds.practice_n);
        this.resultsPanel = rootView.findViewById(DrawableIds.practice_o);
        this.revealIcon = rootView.findViewById(DrawableIds.practice_p);
        this.frontMarker = rootView.findViewById(DrawableIds.practice_q);
        this.backMarker = rootView.findViewById(DrawableIds.practice_r);
        this.valueText = rootView.findViewById(DrawableIds.practice_s);
        this.revealHint = rootView.findViewById(DrawableIds.practice_t);
        this.categoryFirstText = rootView.findViewById(DrawableIds.practice_u);
        this.categorySecondText = rootView.findViewById(DrawableIds.practice_v);
        this.noteText = rootView.findViewById(DrawableIds.practice_w);
        this.progressText = rootView.findViewById(DrawableIds.practice_x);
        this.unitText = rootView.findViewById(DrawableIds.practice_y);
        this.sourceText = rootView.findViewById(DrawableIds.practice_z);
        this.correctCountText = rootView.findViewById(DrawableIds.practice_A);
        this.totalCountText = rootView.findViewById(DrawableIds.practice_B);
        this.wrongCountText = rootView.findViewById(DrawableIds.practice_C);
        this.labelText = rootView.findViewById(DrawableIds.practice_D);
    }

    /**
     * bind neither inflates nor attaches; the caller keeps ownership of the view.
     */
    public static PracticeScreenBinding bind(View rootView) {
        return new PracticeScreenBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
