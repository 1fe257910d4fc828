/*
 * Binds the result_item layout's icon and six text views to typed fields. inflate creates the
 * layout for an optional parent and passes its root to bind. bind finds every view by id and
 * throws on the first missing one. If all views are found, it calls the private constructor.
 */
package app.result;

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

public final class ResultItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView actionView;

  /**
   * The parameter order differs from bind's lookup order: title comes after subtitle and time
   * here.
   */
  private ResultItemBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView iconView,
      @NonNull final TextView subtitleView, @NonNull final TextView timeView,
      @NonNull final TextView titleView, @NonNull final TextView detailView,
      @NonNull final TextView valueView, @NonNull final TextView actionView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.detailView = detailView;
    this.valueView = valueView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With false, the inflater returns the new layout itself, which bind casts to FrameLayout.
    final View root = inflater.inflate(R.layout.result_item, parent, false);
    // A null parent with attachToParent set fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return ResultItemBinding.bind(root);
  }

  @NonNull
  public static ResultItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so when a find returns null the break leaves id pointing at
    // that view.
    missingId: {
      id = R.id.icon_view;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.title_view;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.subtitle_view;
      final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.time_view;
      final TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }
      id = R.id.detail_view;
      final TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }
      id = R.id.value_view;
      final TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }
      id = R.id.action_view;
      final TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }
      // All arguments except the icon are TextViews, so swapped arguments still compile. titleView
      // must stay fourth, after subtitleView and timeView, to match the constructor.
      return new ResultItemBinding((FrameLayout) rootView, iconView, subtitleView, timeView,
          titleView, detailView, valueView, actionView);
    }
    // For example, an absent time_view is reported by its full resource name after the decoded
    // prefix.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
