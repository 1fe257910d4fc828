/*
 * A one-argument Kotlin function handed to the option dialog: it stores the chosen string in the
 * activity's left or right value according to fromLeft, then redraws both labels, and only a
 * right-hand choice also starts processing.
 */
package app.textimage;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import strings.StringDecoder;

final class TextCallback extends Lambda implements Function1 {
    final boolean fromLeft;
    final TextImageActivity activity;

    TextCallback(boolean bl, TextImageActivity textImageActivity) {
        // Arity 1 matches Function1, whose invoke receives the dialog's single argument.
        super(1);
        this.fromLeft = bl;
        this.activity = textImageActivity;
    }

    // Stores the chosen value; a new right-hand value is processed right away.
    public final void onTextEntered(String string) {
        Intrinsics.checkNotNullParameter(string, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.fromLeft) {
            TextImageActivity.setLeftText(this.activity, string);
        } else {
            TextImageActivity.setRightText(this.activity, string);
        }
        TextImageActivity.refreshLabels(this.activity);
        if (!this.fromLeft) {
            TextImageActivity.runProcessing(this.activity);
        }
    }

    @Override
    public Object invoke(Object object) {
        // The cast throws ClassCastException for a non-String argument; Unit is returned to meet
        // the Kotlin function contract.
        this.onTextEntered((String) object);
        return Unit.INSTANCE;
    }
}
