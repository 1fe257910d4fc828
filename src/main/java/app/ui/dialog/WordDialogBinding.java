/*
 * Holds typed references to the views of an already inflated word dialog layout, looked up once by
 * id when bind wraps the root. The caller inflates the layout and passes its root to bind, and
 * getRoot hands back the same FrameLayout to set as content. Every field is final, so the lookups
 * run only in the constructor and do not follow later changes to the view tree.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;

/** The add and edit word dialog. */
public final class WordDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView practiseButton;
    public final TextView cancelButton;
    public final TextView closeButton;
    public final TextView saveButton;
    public final TextView deleteButton;
    public final TextView tagOneOption;
    public final TextView tagTwoOption;
    public final TextView levelThreeOption;
    public final TextView levelFourOption;
    public final TextView levelOneOption;
    public final TextView levelTwoOption;
    public final TextView tagFourOption;
    public final TextView phraseModeOption;
    public final TextView wordModeOption;
    public final TextView tagThreeOption;
    public final FrameLayout dialogBox;
    public final EditText categoryInput;
    public final EditText labelInput;
    public final View levelRow;
    public final View tagRow;
    public final View addHint;
    public final View endSpacer;
    public final View modeRow;
    public final View levelTitle;
    public final View categoryTitle;
    public final View tagTitle;
    public final View addOnlyViewOne;
    public final View addOnlyViewTwo;
    public final TextView labelTitle;
    public final TextView dialogTitle;

    /**
     * findViewById searches the root and its descendants. If an id is not in the layout, its field
     * is left null rather than failing here.
     */
    private WordDialogBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById is generic, so the cast happens on assignment. A view whose type does not
        // match the field's declared type throws ClassCastException when the binding is built.
        this.practiseButton = rootView.findViewById(DrawableIds.word_b);
        this.cancelButton = rootView.findViewById(DrawableIds.word_c);
        this.closeButton = rootView.findViewById(DrawableIds.word_d);
        this.saveButton = rootView.findViewById(DrawableIds.word_e);
        this.deleteButton = rootView.findViewById(DrawableIds.word_f);
        this.tagOneOption = rootView.findViewById(DrawableIds.word_g);
        this.tagTwoOption = rootView.findViewById(DrawableIds.word_h);
        this.levelThreeOption = rootView.findViewById(DrawableIds.word_i);
        this.levelFourOption = rootView.findViewById(DrawableIds.word_j);
        this.levelOneOption = rootView.findViewById(DrawableIds.word_k);
        this.levelTwoOption = rootView.findViewById(DrawableIds.word_l);
        this.tagFourOption = rootView.findViewById(DrawableIds.word_m);
        this.phraseModeOption = rootView.findViewById(DrawableIds.word_n);
        this.wordModeOption = rootView.findViewById(DrawableIds.word_o);
        this.tagThreeOption = rootView.findViewById(DrawableIds.word_p);
        // The view under this id must be a FrameLayout or a subclass, unlike the TextView,
        // EditText and plain View fields around it.
        this.dialogBox = rootView.findViewById(DrawableIds.word_q);
        this.categoryInput = rootView.findViewById(DrawableIds.word_r);
        this.labelInput = rootView.findViewById(DrawableIds.word_s);
        this.levelRow = rootView.findViewById(DrawableIds.word_t);
        this.tagRow = rootView.findViewById(DrawableIds.word_u);
        this.addHint = rootView.findViewById(DrawableIds.word_v);
        this.endSpacer = rootView.findViewById(DrawableIds.word_w);
        this.modeRow = rootView.findViewById(DrawableIds.word_x);
        this.levelTitle = rootView.findViewById(DrawableIds.word_y);
        this.categoryTitle = rootView.findViewById(DrawableIds.word_z);
        this.tagTitle = rootView.findViewById(DrawableIds.word_A);
        this.addOnlyViewOne = rootView.findViewById(DrawableIds.word_B);
        this.addOnlyViewTwo = rootView.findViewById(DrawableIds.word_C);
        this.labelTitle = rootView.findViewById(DrawableIds.word_D);
        this.dialogTitle = rootView.findViewById(DrawableIds.word_E);
    }

    /**
     * Takes the root of a layout inflated elsewhere. A root that is not a FrameLayout throws
     * ClassCastException before any lookup. A null root passes the cast and then fails with
     * NullPointerException on the first findViewById.
     */
    public static WordDialogBinding bind(View rootView) {
        return new WordDialogBinding((FrameLayout) rootView);
    }

    /**
     * Returns the FrameLayout given to bind.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
