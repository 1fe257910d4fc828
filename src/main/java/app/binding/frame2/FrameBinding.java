/*
 * Binds an already-inflated FrameLayout to its three required child FrameLayouts, looked up by id,
 * and exposes them as public fields next to the root. bind looks the children up in a fixed order
 * and stops at the first one that is missing, throwing a NullPointerException with that id's
 * resource name appended; an instance is built only when all three exist.
 */
package app.binding.frame2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;
import app.ui2.DrawableIds;

public final class FrameBinding implements ViewBinding {
    private final FrameLayout root;
    public final FrameLayout contentFrame;
    public final FrameLayout secondaryFrame;
    public final FrameLayout tertiaryFrame;

    private FrameBinding(FrameLayout root, FrameLayout contentFrame, FrameLayout secondaryFrame, FrameLayout tertiaryFrame) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.secondaryFrame = secondaryFrame;
        this.tertiaryFrame = tertiaryFrame;
    }

    /**
     * i always holds the id being looked up, so after a failed lookup it still names the missing
     * view, and the message after the nested ifs reports exactly that id.
     */
    public static FrameBinding bind(View view) {
        int i = DrawableIds.content_frame;
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (contentFrame != null) {
            i = DrawableIds.secondary_frame;
            FrameLayout secondaryFrame = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (secondaryFrame != null) {
                i = DrawableIds.tertiary_frame;
                FrameLayout tertiaryFrame = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (tertiaryFrame != null) {
                    // The cast assumes the passed view is itself a FrameLayout; any other root
                    // type throws ClassCastException here instead of the NullPointerException
                    // below.
                    return new FrameBinding((FrameLayout) view, contentFrame, secondaryFrame, tertiaryFrame);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
