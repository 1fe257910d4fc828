/*
 * Inflates the photo tab layout, whose root is a ScrollView, and exposes its two language labels,
 * the permission status text and indicator, the scan container and its action buttons. inflate can
 * attach the result to a parent itself. The constructor looks up each view once, so callers reach
 * the views without further findViewById calls.
 */
package app.binding.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;
import app.ui2.Layouts;

/** The photo tab: languages, permission status and the photo screens' buttons. */
public final class PhotoTabBinding implements ViewBinding {
    private final ScrollView rootView;
    public final TextView sourceLanguageText;
    public final TextView targetLanguageText;
    public final TextView permissionStatusText;
    public final View swapButton;
    public final View scanButton;
    public final View quickScanButton;
    public final View imageSwapButton;
    public final View photoEditButton;
    public final View translatorButton;
    public final View scanContainer;
    public final View permissionIndicator;

    /**
     * A ScrollView holds one direct child, but findViewById searches the whole subtree, so ids
     * nested inside that child still resolve. Absent ids leave their fields null.
     */
    private PhotoTabBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.sourceLanguageText = rootView.findViewById(DrawableIds.sourceLanguageText);
        this.targetLanguageText = rootView.findViewById(DrawableIds.targetLanguageText);
        this.permissionStatusText = rootView.findViewById(DrawableIds.permissionStatusText);
        this.swapButton = rootView.findViewById(DrawableIds.swapButton);
        this.scanButton = rootView.findViewById(DrawableIds.scanButton);
        this.quickScanButton = rootView.findViewById(DrawableIds.quickScanButton);
        this.imageSwapButton = rootView.findViewById(DrawableIds.imageSwapButton);
        this.photoEditButton = rootView.findViewById(DrawableIds.photoEditButton);
        this.translatorButton = rootView.findViewById(DrawableIds.translatorButton);
        this.scanContainer = rootView.findViewById(DrawableIds.scanContainer);
        this.permissionIndicator = rootView.findViewById(DrawableIds.permissionIndicator);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater build layout parameters from parent
     * without adding the view. The single add happens here, only when attachToParent is true.
     */
    public static PhotoTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.fragment_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PhotoTabBinding((ScrollView) root);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
