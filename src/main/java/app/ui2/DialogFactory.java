package app.ui2;

import android.app.Activity;
import android.app.Dialog;

import app.dialog.ConfirmDialog;

import com.njkping.langbridge.R;

import kotlin.Unit;
import j7.s_2;
import strings.StringDecoder;
import u7.l_2;

public final class DialogFactory {
    public static final DialogFactory INSTANCE = new DialogFactory();

    private DialogFactory() {
    }

    public Settings getSettings() {
        return null;
    }

    public String getMessage() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    public Dialog createDialog(Activity activity, l_2<? super Boolean, s_2> callback) {
        v7.l_2.e(activity, StringDecoder.decode(new byte[0], new byte[0]));
        v7.l_2.e(callback, StringDecoder.decode(new byte[0], new byte[0]));
        return new ConfirmDialog(activity, "", getMessage(), activity.getString(R.string.cancel), activity.getString(R.string.ok),
                () -> answer(callback, true), () -> answer(callback, false));
    }

    private static Unit answer(l_2<? super Boolean, s_2> callback, boolean confirmed) {
        callback.l(confirmed);
        return Unit.INSTANCE;
    }
}
