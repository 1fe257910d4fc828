/*
 * Wraps the views of the card_item layout so callers reach the thumbnail, title, subtitle and
 * divider through typed fields. inflate builds the layout and hands its root to bind. bind finds
 * each child by id and stops at the first one that is missing. If all four are found, it builds
 * the binding.
 */
package app.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import strings.StringDecoder;
import app.ui2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * present.
   */
  private CardItemBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView thumbnailView, @NonNull final TextView titleView,
      @NonNull final TextView subtitleView, @NonNull final View dividerView) {
    this.rootView = rootView;
    this.thumbnailView = thumbnailView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, which bind needs
    // because it casts that view to FrameLayout.
    final View root = inflater.inflate(R.layout.card_item, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return CardItemBinding.bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each id is assigned before its lookup, so after a break it names the view that failed. A
    // view with a matching id but another class throws ClassCastException at the assignment
    // instead of breaking.
    missingId: {
      id = R.id.thumbnail_view;
      final ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }
      id = R.id.card_title_view;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.card_subtitle_view;
      final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.divider_view;
      final View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      // rootView must itself be a FrameLayout, or this cast throws.
      return new CardItemBinding((FrameLayout) rootView, thumbnailView, titleView, subtitleView,
          dividerView);
    }
    // The message is a decoded prefix followed by the full resource name of the missing id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
