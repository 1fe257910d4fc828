/*
 * Inflates the image picker layout and keeps references to its action buttons, the grid, the empty
 * and progress views, and the preview container with its image. inflate creates the tree with no
 * parent, the constructor looks up each view once, and getRoot hands back the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;
import app.ui2.Layouts;

/** The image picker. */
public final class PickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View cancelButton;
    public final View previewButton;
    public final View clearButton;
    public final View submitButton;
    public final TextView emptyView;
    public final View progressBar;
    public final GridLayout grid;
    public final View previewContainer;
    public final ImageView previewImage;

    /**
     * Each findViewById result is stored as it comes back. A missing id gives null, and emptyView,
     * grid and previewImage throw ClassCastException if the layout uses another class for them.
     */
    private PickerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.cancelButton = rootView.findViewById(DrawableIds.cancelButton);
        this.previewButton = rootView.findViewById(DrawableIds.previewButton);
        this.clearButton = rootView.findViewById(DrawableIds.clearButton);
        this.submitButton = rootView.findViewById(DrawableIds.submitButton);
        this.emptyView = rootView.findViewById(DrawableIds.emptyView);
        this.progressBar = rootView.findViewById(DrawableIds.progressBar);
        this.grid = rootView.findViewById(DrawableIds.grid);
        this.previewContainer = rootView.findViewById(DrawableIds.previewContainer);
        this.previewImage = rootView.findViewById(DrawableIds.previewImage);
    }

    public static PickerBinding inflate(LayoutInflater inflater) {
        return new PickerBinding((LinearLayout) inflater.inflate(Layouts.activity_picker, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
