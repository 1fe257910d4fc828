/*
 * View binding for the launch screen: a FrameLayout root with an ad container, a progress view and
 * a background view found by R.id values. inflate and inflateInto create the view from
 * R.layout.audit_activity_launch and pass it to bind. bind returns a binding only when all three
 * children exist, and otherwise it throws a NullPointerException naming the missing ID.
 */
package app.ui.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.njkping.langbridge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashBinding implements ViewBinding {
    public final FrameLayout adContainer;
    public final View progressView;
    private final FrameLayout rootLayout;
    public final View splashBackground;

    private SplashBinding(FrameLayout rootView, FrameLayout adContainer, View progressView, View splashBackground) {
        this.rootLayout = rootView;
        this.adContainer = adContainer;
        this.progressView = progressView;
        this.splashBackground = splashBackground;
    }

    public static SplashBinding bind(View view) {
        // id tracks the lookup in progress, so the error message names the view that was actually
        // missing.
        int id;
        id = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            id = R.id.progressView;
            // progressView and splashBackground are kept as plain View, so any view type with that
            // ID is accepted, unlike adContainer, which is cast to FrameLayout.
            View progressView = ViewBindings.findChildViewById(view, R.id.progressView);
            if (progressView != null) {
                id = R.id.splashBackground;
                // For example, with the ad container and progress view present but this lookup
                // null, id is splashBackground and that name is reported.
                View splashBackground = ViewBindings.findChildViewById(view, R.id.splashBackground);
                if (splashBackground != null) {
                    // The root is cast to FrameLayout, which throws ClassCastException if the
                    // layout's root is another type.
                    return new SplashBinding((FrameLayout) view, adContainer, progressView, splashBackground);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        // The message is a fixed prefix followed by the resource name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        // Uses a null parent, so the root gets no layout parameters from a parent and is not
        // attached anywhere.
        return inflateInto(inflater, null, false);
    }

    public static SplashBinding inflateInto(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the new root, which bind needs, and
        // adding it to the parent is done separately below.
        View v = inflater.inflate(R.layout.audit_activity_launch, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws a
            // NullPointerException.
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
