/*
 * Builds a confirmation dialog for an activity through the single shared INSTANCE, turning the
 * dialog's two actions into a true or false call on the given callback.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;

import app.dialog.ConfirmDialog;

import com.njkping.langbridge.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;

public final class DialogFactory {
    public static final DialogFactory INSTANCE = new DialogFactory();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private DialogFactory() {
    }

    public Settings getSettings() {
        return null;
    }

    public String getMessage() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Fails fast with a NullPointerException if activity or callback is null, before any dialog is
     * created.
     */
    public Dialog createDialog(Activity activity, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[0], new byte[0]));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(new byte[0], new byte[0]));
        // The title is empty, both button labels come from the activity's resources, and the first
        // action reports true, the second false.
        return new ConfirmDialog(activity, "", getMessage(), activity.getString(R.string.cancel), activity.getString(R.string.ok),
                () -> answer(callback, true), () -> answer(callback, false));
    }

    /**
     * Returning Unit.INSTANCE lets this serve as each action's body.
     */
    private static Unit answer(Function1<? super Boolean, Unit> callback, boolean confirmed) {
        callback.invoke(confirmed);
        return Unit.INSTANCE;
    }
}
