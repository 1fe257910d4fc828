/*
 * View binding for a layout whose root is a FrameLayout with three child FrameLayouts: the ad,
 * progress and background containers. bind looks them up by ID in that order and returns the
 * binding only when all three are found. A missing view raises a NullPointerException that names
 * the first ID not found. No inflate helper is given here, so callers inflate the layout
 * themselves.
 */
package app.ui.ad;

import android.view.View;
import android.widget.FrameLayout;

import strings.StringDecoder;
import app.ui2.DrawableIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdBinding implements ViewBinding {
    public final FrameLayout adContainer;
    public final FrameLayout backgroundContainer;
    public final FrameLayout progressContainer;
    private final FrameLayout rootLayout;

    private AdBinding(FrameLayout rootView, FrameLayout adContainer, FrameLayout progressContainer, FrameLayout backgroundContainer) {
        this.rootLayout = rootView;
        this.adContainer = adContainer;
        this.progressContainer = progressContainer;
        this.backgroundContainer = backgroundContainer;
    }

    public static AdBinding bind(View view) {
        // id always holds the ID currently being looked up, so after a failed lookup it names the
        // missing view.
        int id;
        id = DrawableIds.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, DrawableIds.adContainer);
        if (adContainer != null) {
            id = DrawableIds.progressContainer;
            FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(view, DrawableIds.progressContainer);
            if (progressContainer != null) {
                id = DrawableIds.backgroundContainer;
                // For example, if the ad and progress containers are found but this lookup returns
                // null, id is backgroundContainer and that name is reported.
                FrameLayout backgroundContainer = (FrameLayout) ViewBindings.findChildViewById(view, DrawableIds.backgroundContainer);
                if (backgroundContainer != null) {
                    // The root view is cast to FrameLayout, which throws ClassCastException if the
                    // layout's root is another type.
                    return new AdBinding((FrameLayout) view, adContainer, progressContainer, backgroundContainer);
                }
            }
        }
        // Turns the numeric ID into its resource name for the error message.
        String missingId = view.getResources().getResourceName(id);
        // The exception message is the decoder's result with the missing view's resource name
        // appended.
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
