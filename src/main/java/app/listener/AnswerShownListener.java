/*
 * Forwards clicks on one word-dialog button to VocabPracticeActivity.accessAnswerShown, together
 * with the clicked view and the state captured when the listener was made.
 */
package app.listener;

import android.view.View;

import app.ui.dialog.WordDialogBinding;
import app.vocab.practice.VocabPracticeActivity;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/** The word dialog's first tag button: picks its tag, as the other tag buttons do. */
public final class AnswerShownListener implements View.OnClickListener {
    /**
     * The ObjectRef and BooleanRef fields are Kotlin's mutable holder boxes. The delegate
     * therefore reads the values they hold at click time, not at construction, and any writes it
     * makes are seen by all code holding the same boxes.
     */
    private final ObjectRef<String> valueRef;
    private final VocabPracticeActivity activity;
    private final WordDialogBinding dialogBinding;
    private final ObjectRef<String> noteRef;
    private final BooleanRef modeRef;
    private final BooleanRef activeRef;

    public AnswerShownListener(ObjectRef<String> valueRef, VocabPracticeActivity activity, WordDialogBinding dialogBinding,
            ObjectRef<String> noteRef, BooleanRef modeRef, BooleanRef activeRef) {
        this.valueRef = valueRef;
        this.activity = activity;
        this.dialogBinding = dialogBinding;
        this.noteRef = noteRef;
        this.modeRef = modeRef;
        this.activeRef = activeRef;
    }

    @Override
    public void onClick(View view) {
        VocabPracticeActivity.accessAnswerShown(valueRef, activity, dialogBinding, noteRef, modeRef, activeRef, view);
    }
}
