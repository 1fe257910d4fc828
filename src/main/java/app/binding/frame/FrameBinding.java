/*
 * Holds direct references to fifteen child views of one inflated layout plus its root FrameLayout,
 * so callers reach them without repeated lookups. bind searches the given root for each view id in
 * a fixed order and builds the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException whose message ends with the resource name of the first id not found. Both
 * inflate methods inflate Layouts.frame, optionally add the result to a parent, and then pass the
 * inflated root to bind.
 */
package app.binding.frame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui2.Layouts;
import res.ViewIds;

import strings.StringDecoder;

/**
 * Every public field is final and set once by the constructor, so a later change to the view tree,
 * such as a removed or replaced child, is not reflected here.
 */
public final class FrameBinding implements ViewBinding {
  public final FrameLayout contentFrame;

  public final ImageView previewImage;

  public final ImageView editButton;

  public final ImageView pickButton;

  public final ImageView iconView;

  public final ImageView swapButton;

  public final TextView titleText;

  public final TextView vintageFilterChip;

  public final TextView monoFilterChip;

  public final TextView statusText;

  public final TextView originalFilterChip;

  public final TextView afterLabel;

  public final TextView beforeLabel;

  public final TextView coolFilterChip;

  public final TextView warmFilterChip;

  private final FrameLayout rootFrame;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null. The
   * parameter order differs from the field order, so a new view must be added to the parameter
   * list and to the argument list in bind at matching positions.
   */
  private FrameBinding(FrameLayout rootFrame, ImageView iconView, FrameLayout contentFrame,
      TextView originalFilterChip, TextView warmFilterChip, TextView coolFilterChip, TextView monoFilterChip,
      TextView vintageFilterChip, ImageView swapButton, ImageView pickButton, ImageView editButton,
      ImageView previewImage, TextView beforeLabel, TextView afterLabel, TextView titleText,
      TextView statusText) {
    this.rootFrame = rootFrame;
    this.iconView = iconView;
    this.contentFrame = contentFrame;
    this.originalFilterChip = originalFilterChip;
    this.warmFilterChip = warmFilterChip;
    this.coolFilterChip = coolFilterChip;
    this.monoFilterChip = monoFilterChip;
    this.vintageFilterChip = vintageFilterChip;
    this.swapButton = swapButton;
    this.pickButton = pickButton;
    this.editButton = editButton;
    this.previewImage = previewImage;
    this.beforeLabel = beforeLabel;
    this.afterLabel = afterLabel;
    this.titleText = titleText;
    this.statusText = statusText;
  }

  public static FrameBinding bind(View rootView) {
    // Reassigned before each lookup, so when the chain stops it still holds the id that failed,
    // and the code after the nested ifs can name it.
    int id;
    id = ViewIds.frame_icon_view;
    // findChildViewById searches below the root, and its result is cast to the declared type at
    // this assignment. A view with this id but another class therefore throws ClassCastException
    // instead of reaching the missing-id message.
    ImageView iconView = ViewBindings.findChildViewById(rootView, id);
    if (iconView != null) {
      id = ViewIds.frame_content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame != null) {
        id = ViewIds.frame_text_one;
        TextView originalFilterChip = ViewBindings.findChildViewById(rootView, id);
        if (originalFilterChip != null) {
          id = ViewIds.frame_text_two;
          TextView warmFilterChip = ViewBindings.findChildViewById(rootView, id);
          if (warmFilterChip != null) {
            id = ViewIds.frame_text_three;
            TextView coolFilterChip = ViewBindings.findChildViewById(rootView, id);
            if (coolFilterChip != null) {
              id = ViewIds.frame_text_four;
              TextView monoFilterChip = ViewBindings.findChildViewById(rootView, id);
              if (monoFilterChip != null) {
                id = ViewIds.frame_text_five;
                TextView vintageFilterChip = ViewBindings.findChildViewById(rootView, id);
                if (vintageFilterChip != null) {
                  id = ViewIds.frame_icon_one;
                  ImageView swapButton = ViewBindings.findChildViewById(rootView, id);
                  if (swapButton != null) {
                    id = ViewIds.frame_icon_two;
                    ImageView pickButton = ViewBindings.findChildViewById(rootView, id);
                    if (pickButton != null) {
                      id = ViewIds.frame_icon_three;
                      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
                      if (editButton != null) {
                        id = ViewIds.frame_icon_four;
                        ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
                        if (previewImage != null) {
                          id = ViewIds.frame_text_six;
                          TextView beforeLabel = ViewBindings.findChildViewById(rootView, id);
                          if (beforeLabel != null) {
                            id = ViewIds.frame_text_seven;
                            TextView afterLabel = ViewBindings.findChildViewById(rootView, id);
                            if (afterLabel != null) {
                              id = ViewIds.frame_text_eight;
                              TextView titleText = ViewBindings.findChildViewById(rootView, id);
                              if (titleText != null) {
                                id = ViewIds.frame_text_nine;
                                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                if (statusText != null) {
                                  // Reached only after all fifteen lookups succeed; the cast means
                                  // a root that is not a FrameLayout throws ClassCastException
                                  // here.
                                  return new FrameBinding((FrameLayout) rootView, iconView, contentFrame, originalFilterChip, warmFilterChip, coolFilterChip, monoFilterChip, vintageFilterChip, swapButton, pickButton, editButton, previewImage, beforeLabel, afterLabel, titleText, statusText);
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
        }
      }
    }
    // Reached when a lookup returned null. For example, if the content frame is absent, id still
    // equals ViewIds.frame_content_frame, getResourceName turns it into its full resource name,
    // and the thirteen later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with some fields
    // unset.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params generated from a
   * parent.
   */
  public static FrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent, if given, still supplies
    // layout params, and the returned view is the layout's own root rather than the parent, which
    // bind requires.
    View root = inflater.inflate(Layouts.frame, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootFrame;
  }
}
