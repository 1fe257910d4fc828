/*
 * Inflates the confirm dialog layout and holds its title, message, cancel and confirm text views,
 * each found once by id when the binding is built.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;
import app.ui2.Layouts;

/** The confirm dialog's binding: title, message and two buttons. */
public final class ConfirmBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView cancelButton;
    public final TextView confirmButton;

    /**
     * A missing id leaves its field null. A view that is not a TextView throws ClassCastException
     * here.
     */
    private ConfirmBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleView = rootView.findViewById(DrawableIds.titleView);
        this.messageView = rootView.findViewById(DrawableIds.messageView);
        this.cancelButton = rootView.findViewById(DrawableIds.cancelButton);
        this.confirmButton = rootView.findViewById(DrawableIds.confirmButton);
    }

    /**
     * Inflates with no parent, so the caller attaches the root, for example as dialog content. The
     * root must be a LinearLayout, or the cast throws.
     */
    public static ConfirmBinding inflate(LayoutInflater inflater) {
        return new ConfirmBinding((LinearLayout) inflater.inflate(Layouts.dialog_confirm, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
