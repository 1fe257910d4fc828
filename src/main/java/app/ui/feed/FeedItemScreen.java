/*
 * A screen built on TextImageActivity that supplies its view binding and a ScreenBinding assembled
 * from nested bindings. createBinding inflates ActivityFeedItemBinding with the activity's
 * LayoutInflater. createScreenViews reads the actions and ad sub-bindings from getBinding() and
 * copies fifteen of their views, in a fixed positional order, into a new ScreenBinding. Because
 * createScreenViews reads getBinding(), it can work only once the binding returned by
 * createBinding is available.
 */
package app.ui.feed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.ActionsBinding;
import app.binding.feed.ActivityFeedItemBinding;
import strings.StringDecoder;
import app.textimage.TextImageActivity;
import app.ui.ad.AdBinding;
import binding.ScreenBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedItemScreen extends TextImageActivity<ActivityFeedItemBinding> {

    /**
     * Each of these seven constants is computed once, by StringDecoder.decode, when the class is
     * initialised.
     */
    public static final String encodedTagOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedTagTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedTagThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedTagFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedTagFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedTagSix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedTagSeven = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A single shared Companion instance. The null argument only selects the public constructor,
     * which delegates to the private one.
     */
    public static final Companion COMPANION = new Companion(null);

    @Override
    protected ScreenBinding createScreenViews() {
        // Each checkNotNullExpressionValue call throws if its value is null, with the decoded
        // string as the message. The checks run one after another, so the first null view aborts
        // the method before any ScreenBinding is built.
        ActionsBinding actions = getBinding().actions;
        Intrinsics.checkNotNullExpressionValue(actions, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdBinding ad = getBinding().ad;
        Intrinsics.checkNotNullExpressionValue(ad, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImageView icon = actions.icon;
        Intrinsics.checkNotNullExpressionValue(icon, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView title = actions.title;
        Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView subtitle = actions.subtitle;
        Intrinsics.checkNotNullExpressionValue(subtitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImageView thumbnail = actions.thumbnail;
        Intrinsics.checkNotNullExpressionValue(thumbnail, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImageView rightIcon = actions.rightIcon;
        Intrinsics.checkNotNullExpressionValue(rightIcon, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView badge = actions.badge;
        Intrinsics.checkNotNullExpressionValue(badge, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView menu = actions.menu;
        Intrinsics.checkNotNullExpressionValue(menu, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView time = actions.time;
        Intrinsics.checkNotNullExpressionValue(time, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LinearLayout actionFrame = actions.actionFrame;
        Intrinsics.checkNotNullExpressionValue(actionFrame, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LinearLayout infoRow = actions.infoRow;
        Intrinsics.checkNotNullExpressionValue(infoRow, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView count = actions.count;
        Intrinsics.checkNotNullExpressionValue(count, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView extra = actions.extra;
        Intrinsics.checkNotNullExpressionValue(extra, StringDecoder.decode(new byte[]{}, new byte[]{}));
        FrameLayout backgroundContainer = ad.backgroundContainer;
        Intrinsics.checkNotNullExpressionValue(backgroundContainer, StringDecoder.decode(new byte[]{}, new byte[]{}));
        FrameLayout adContainer = ad.adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, StringDecoder.decode(new byte[]{}, new byte[]{}));
        FrameLayout progressContainer = ad.progressContainer;
        Intrinsics.checkNotNullExpressionValue(progressContainer, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Arguments are positional: the twelve views from actions come first, then the three ad
        // containers. ScreenBinding's parameter order must match this sequence, because many
        // neighbours share a type (title, subtitle, badge, menu and time are all TextView), and a
        // swap would still compile and bind the wrong views.
        return new ScreenBinding(icon, title, subtitle, thumbnail, rightIcon, badge, menu, time, actionFrame, infoRow, count, extra, backgroundContainer, adContainer, progressContainer);
    }

    @Override
    protected ActivityFeedItemBinding createBinding() {
        // The binding is inflated without a parent, using the activity's own LayoutInflater, and
        // is checked for null before it is returned.
        ActivityFeedItemBinding binding = ActivityFeedItemBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return binding;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A constructor that takes a DefaultConstructorMarker and ignores it. COMPANION calls it
         * with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
