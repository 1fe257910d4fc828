/*
 * Binds the item layout: bind resolves twelve child views by id in a fixed order and wraps them
 * with the root FrameLayout, while inflate builds the view from Layouts.item and then delegates to
 * bind. Lookups stop at the first missing view and throw a NullPointerException with that id's
 * resource name appended. Every instance therefore has all of its fields non-null.
 */
package app.binding.item2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;
import app.ui2.DrawableIds;
import app.ui2.Layouts;

public final class ItemBinding implements ViewBinding {
    /**
     * This root is returned by getRoot; every other field is a descendant found by id in bind.
     */
    private final FrameLayout root;
    public final ImageView thumbnail;
    public final FrameLayout thumbnailFrame;
    public final FrameLayout actionFrame;
    public final FrameLayout badgeFrame;
    public final FrameLayout menuFrame;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout infoRow;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView countText;

    private ItemBinding(FrameLayout root, ImageView thumbnail, FrameLayout thumbnailFrame, FrameLayout actionFrame, FrameLayout badgeFrame, FrameLayout menuFrame, ImageView leftIcon, ImageView rightIcon, LinearLayout infoRow, TextView titleText, TextView subtitleText, TextView timeText, TextView countText) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.thumbnailFrame = thumbnailFrame;
        this.actionFrame = actionFrame;
        this.badgeFrame = badgeFrame;
        this.menuFrame = menuFrame;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.infoRow = infoRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.countText = countText;
    }

    /**
     * Example: if thumbnail, thumbnailFrame and actionFrame are found but badge_frame is absent, i
     * is left at DrawableIds.badge_frame, the remaining lookups are skipped, and control falls
     * through to the throw naming that id. Each cast is unchecked against the layout, so a view of
     * the wrong type under one of these ids throws ClassCastException instead.
     */
    public static ItemBinding bind(View view) {
        int i = DrawableIds.thumbnail;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, i);
        if (thumbnail != null) {
            i = DrawableIds.thumbnail_frame;
            FrameLayout thumbnailFrame = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (thumbnailFrame != null) {
                i = DrawableIds.action_frame;
                FrameLayout actionFrame = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (actionFrame != null) {
                    i = DrawableIds.badge_frame;
                    FrameLayout badgeFrame = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (badgeFrame != null) {
                        i = DrawableIds.menu_frame;
                        FrameLayout menuFrame = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (menuFrame != null) {
                            i = DrawableIds.left_icon;
                            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (leftIcon != null) {
                                i = DrawableIds.right_icon;
                                ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (rightIcon != null) {
                                    i = DrawableIds.info_row;
                                    LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (infoRow != null) {
                                        i = DrawableIds.title_text;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (titleText != null) {
                                            i = DrawableIds.subtitle_text;
                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (subtitleText != null) {
                                                i = DrawableIds.time_text;
                                                TextView timeText = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (timeText != null) {
                                                    i = DrawableIds.count_text;
                                                    TextView countText = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (countText != null) {
                                                        // This line is reached only when all twelve lookups
                                                        // returned non-null. The root is cast to
                                                        // FrameLayout, so binding a root of another type
                                                        // fails here.
                                                        return new ItemBinding((FrameLayout) view, thumbnail, thumbnailFrame, actionFrame, badgeFrame, menuFrame, leftIcon, rightIcon, infoRow, titleText, subtitleText, timeText, countText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if i is not a known resource id,
        // which would take the place of the NullPointerException below.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    /**
     * The layout is always inflated with attachToParent set to false and added by hand afterwards,
     * so bind receives the same view in both cases. parent may be null only when attachToParent is
     * false, because addView is then skipped; otherwise the call on parent fails.
     */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(Layouts.item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind runs after addView, so a missing child is reported only after the view has already
        // been attached to parent.
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
