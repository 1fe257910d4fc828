/*
 * Function1 passed to the option dialog: it stores the chosen string into the before or after
 * path, depending on the flag set at creation, then redraws the labels.
 */
package photo.feature.edit.capture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SelectionCallback extends Lambda implements Function1 {
    final boolean isBefore;
    final PhotoEditActivity activity;

    SelectionCallback(boolean isBefore, PhotoEditActivity activity) {
        super(1);
        this.isBefore = isBefore;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        // The dialog passes the selection as an Object; it is cast to String before being stored.
        this.onPicked((String) value);
        return Unit.INSTANCE;
    }

    public final void onPicked(String path) {
        if (isBefore) {
            PhotoEditActivity.setBeforePath(activity, path);
        } else {
            PhotoEditActivity.setAfterPath(activity, path);
        }

        PhotoEditActivity.refreshLabels(activity);
    }
}
