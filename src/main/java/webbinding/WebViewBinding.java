/*
 * Inflates the web page layout and keeps its root plus two child views for the screen that shows
 * it.
 */
package webbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui2.DrawableIds;
import app.ui2.Layouts;

/** The web page screen's binding: its top bar and loading indicator. */
public final class WebViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View topBar;
    public final View loadingView;

    private WebViewBinding(LinearLayout rootView, View topBar, View loadingView) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.loadingView = loadingView;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller places the root
        // itself. The root must be a LinearLayout or the cast throws, and findChildViewById gives
        // null for an id missing from the layout, which leaves that field null.
        View root = inflater.inflate(Layouts.activity_web_view, null, false);
        return new WebViewBinding((LinearLayout) root, ViewBindings.findChildViewById(root, DrawableIds.topBar),
                ViewBindings.findChildViewById(root, DrawableIds.loadingView));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
