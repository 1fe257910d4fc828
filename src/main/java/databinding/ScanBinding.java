/*
 * Inflates the scan layout and holds typed references to its buttons, two text views, preview
 * image and status text, each found once by id in the constructor. The buttons are kept as plain
 * View, so callers can attach click listeners to them but cannot set text on them without a cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;
import app.ui2.Layouts;

/** The scan screen. */
public final class ScanBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View closeButton;
    public final TextView frontTextView;
    public final TextView backTextView;
    public final View swapButton;
    public final View scanButton;
    public final ImageView previewImage;
    public final TextView statusText;

    private ScanBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The ids come from DrawableIds. A missing id leaves its field null, and a view of the
        // wrong type throws ClassCastException on assignment.
        this.closeButton = rootView.findViewById(DrawableIds.closeButton);
        this.frontTextView = rootView.findViewById(DrawableIds.frontTextView);
        this.backTextView = rootView.findViewById(DrawableIds.backTextView);
        this.swapButton = rootView.findViewById(DrawableIds.swapButton);
        this.scanButton = rootView.findViewById(DrawableIds.scanButton);
        this.previewImage = rootView.findViewById(DrawableIds.previewImage);
        this.statusText = rootView.findViewById(DrawableIds.statusText);
    }

    /**
     * The layout's root must be a LinearLayout, or the cast throws.
     */
    public static ScanBinding inflate(LayoutInflater inflater) {
        return new ScanBinding((LinearLayout) inflater.inflate(Layouts.activity_scan, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
