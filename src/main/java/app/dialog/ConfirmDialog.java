/*
 * Builds a two-button confirmation dialog on top of BaseDialog. The constructor stores the title,
 * the message, both button labels and both callbacks, and inflateBinding supplies the view
 * binding. bindContent copies the stored text into the views and wires each button. On a click,
 * dismiss is requested before that button's callback runs. The default-argument constructor lets
 * callers leave out the confirm label and the confirm callback; when the callback is left out,
 * NoOpAction.INSTANCE is used.
 */
package app.dialog;

import strings.StringDecoder;
import android.content.Context;
import android.view.View;

import base.BaseDialog;

import dialogbinding.ConfirmBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog with a title, a message and two buttons; each button dismisses the dialog
 * and then runs its callback.
 */
public final class ConfirmDialog extends BaseDialog<ConfirmBinding> {
    private final String title;
    private final String message;
    private final String cancelText;
    private final String confirmText;
    private final Function0<Unit> onConfirm;
    private final Function0<Unit> onCancel;

    public ConfirmDialog(Context context, String title, String message, String cancelText, String confirmText, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        super(context, 0, 2, null);
        // Each check throws on a null argument before any field is assigned, so a constructed
        // dialog never holds a null text or callback.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(cancelText, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(confirmText, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onConfirm, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onCancel, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.title = title;
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    // Default-argument constructor: mask bit 0x10 defaults the confirm text, 0x20 the confirm callback.
    public ConfirmDialog(Context context, String title, String message, String cancelText, String confirmText, Function0 onConfirm, Function0 onCancel, int mask, DefaultConstructorMarker marker) {
        // Only bits 0x10 and 0x20 are read. With mask 0x30 (48), the passed confirmText and
        // onConfirm are both replaced by the decoded default label and NoOpAction.INSTANCE. With
        // mask 0x10, only the label is replaced. The marker is not read.
        this(context, title, message, cancelText, (mask & 16) != 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : confirmText, (mask & 32) != 0 ? NoOpAction.INSTANCE : onConfirm, onCancel);
    }

    /**
     * Dismiss comes first, so the dialog has already been asked to close even if onConfirm throws.
     * The View argument is unused.
     */
    private static final void onConfirmClicked(ConfirmDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.dismiss();
        dialog.onConfirm.invoke();
    }

    /**
     * Same order as onConfirmClicked: the dialog is dismissed first, then onCancel runs. The
     * clicked view is ignored.
     */
    private static final void onCancelClicked(ConfirmDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.dismiss();
        dialog.onCancel.invoke();
    }

    /**
     * Fills the four views from the stored fields and registers one listener per button. Calling
     * it again overwrites the text and replaces each listener instead of adding a second one.
     */
    @Override
    public void bindContent() {
        getBinding().titleView.setText(this.title);
        getBinding().messageView.setText(this.message);
        getBinding().confirmButton.setText(this.confirmText);
        getBinding().cancelButton.setText(this.cancelText);
        getBinding().confirmButton.setOnClickListener(view -> onConfirmClicked(this, view));
        getBinding().cancelButton.setOnClickListener(view -> onCancelClicked(this, view));
    }

    @Override
    public ConfirmBinding inflateBinding() {
        // Uses this dialog's own LayoutInflater. The not-null check turns an unexpected null into
        // an immediate exception, instead of a later failure when bindContent reads the binding.
        ConfirmBinding inflate = ConfirmBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inflate;
    }
}
