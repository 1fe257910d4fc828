/*
 * Binds the four child views of Layouts.item, two text views and two frames, under a LinearLayout
 * root. It uses the same check-every-id-then-construct pattern: bind stops at the first id it
 * cannot find and throws a NullPointerException naming it.
 */
package app.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui2.Layouts;
import res.ViewIds;

import strings.StringDecoder;

public final class ItemBinding implements ViewBinding {
  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  public final TextView subtitleText;

  public final TextView titleText;

  private final LinearLayout rootLayout;

  private ItemBinding(LinearLayout rootLayout, TextView titleText, TextView subtitleText,
      FrameLayout leftFrame, FrameLayout rightFrame) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }

  /**
   * Looks up titleText, subtitleText, leftFrame and rightFrame in that order; only the first
   * missing one is reported.
   */
  public static ItemBinding bind(View rootView) {
    int id;
    id = ViewIds.item_title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = ViewIds.item_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText != null) {
        id = ViewIds.item_left_frame;
        FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
        if (leftFrame != null) {
          id = ViewIds.item_right_frame;
          FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
          if (rightFrame != null) {
            // The root must be a LinearLayout; any other root type throws ClassCastException here
            // after all lookups succeed.
            return new ItemBinding((LinearLayout) rootView, titleText, subtitleText, leftFrame, rightFrame);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }

  /**
   * Unlike FrameBinding, there is no overload without a parent, so callers pass null explicitly
   * when they do not want one; attachToParent must then be false.
   */
  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layouts.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
