/*
 * Binds the card item layout. inflate builds the root from Layouts.cardItem and passes it to bind,
 * which looks up seven required children by id. bind then wraps them with the root in a holder
 * whose public final fields the caller fills. Binding fails with a NullPointerException naming the
 * first child that cannot be found, so the layout must keep these ids and view types.
 */
package app.ui.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui2.DrawableIds;
import app.ui2.Layouts;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class CardItemBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot; bind casts it to FrameLayout, so the
     * layout's root view must be one.
     */
    private final FrameLayout rootView;

    public final ImageView coverImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final CardView cardView;

    public final ImageView badgeImage;

    public final TextView priceText;

    public final TextView ratingText;

    private CardItemBinding(FrameLayout rootView, ImageView coverImage, TextView titleText,
            TextView subtitleText, CardView cardView, ImageView badgeImage, TextView priceText,
            TextView ratingText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.badgeImage = badgeImage;
        this.priceText = priceText;
        this.ratingText = ratingText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * unattached.
     */
    public static CardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing root with false lets the inflater build layout params for that parent without
        // attaching, and attachment happens on the next lines. When attachToRoot is true, root
        // must not be null, because addView is called on it.
        final View rootView = inflater.inflate(Layouts.cardItem, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public static CardItemBinding bind(View rootView) {

        int id;

        // Every child view is required; the first missing one is reported by its resource name.
        missingId: {
            id = DrawableIds.cardCoverImage;
            final ImageView id2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (id2 == null) {
                break missingId;
            }

            id = DrawableIds.cardTitleText;
            final TextView id3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id3 == null) {
                break missingId;
            }

            id = DrawableIds.cardSubtitleText;
            final TextView id4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id4 == null) {
                break missingId;
            }

            id = DrawableIds.cardView;
            final CardView id5 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (id5 == null) {
                break missingId;
            }

            id = DrawableIds.cardBadgeImage;
            final ImageView id6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (id6 == null) {
                break missingId;
            }

            id = DrawableIds.cardPriceText;
            final TextView id7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id7 == null) {
                break missingId;
            }

            id = DrawableIds.cardRatingText;
            final TextView id8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (id8 == null) {
                break missingId;
            }

            // Arguments are matched by position, so their order must follow the constructor's
            // parameters. A root that is not a FrameLayout fails here with ClassCastException
            // after all lookups succeed.
            return new CardItemBinding((FrameLayout) rootView, id2, id3, id4, id5, id6, id7, id8);
        }

        // Reached only by a break, when id still holds the value assigned just before the lookup
        // that returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
