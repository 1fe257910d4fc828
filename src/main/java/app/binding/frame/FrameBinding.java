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

public final class FrameBinding implements ViewBinding {
  public final FrameLayout contentFrame;

  public final ImageView iconFour;

  public final ImageView iconThree;

  public final ImageView iconTwo;

  public final ImageView iconView;

  public final ImageView iconOne;

  public final TextView textEight;

  public final TextView textFive;

  public final TextView textFour;

  public final TextView textNine;

  public final TextView textOne;

  public final TextView textSeven;

  public final TextView textSix;

  public final TextView textThree;

  public final TextView textTwo;

  private final FrameLayout rootFrame;

  private FrameBinding(FrameLayout rootFrame, ImageView iconView, FrameLayout contentFrame,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
      TextView textFive, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      ImageView iconFour, TextView textSix, TextView textSeven, TextView textEight,
      TextView textNine) {
    this.rootFrame = rootFrame;
    this.iconView = iconView;
    this.contentFrame = contentFrame;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
  }

  public static FrameBinding bind(View rootView) {
    int id;
    id = ViewIds.frame_icon_view;
    ImageView iconView = ViewBindings.findChildViewById(rootView, id);
    if (iconView != null) {
      id = ViewIds.frame_content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame != null) {
        id = ViewIds.frame_text_one;
        TextView textOne = ViewBindings.findChildViewById(rootView, id);
        if (textOne != null) {
          id = ViewIds.frame_text_two;
          TextView textTwo = ViewBindings.findChildViewById(rootView, id);
          if (textTwo != null) {
            id = ViewIds.frame_text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree != null) {
              id = ViewIds.frame_text_four;
              TextView textFour = ViewBindings.findChildViewById(rootView, id);
              if (textFour != null) {
                id = ViewIds.frame_text_five;
                TextView textFive = ViewBindings.findChildViewById(rootView, id);
                if (textFive != null) {
                  id = ViewIds.frame_icon_one;
                  ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
                  if (iconOne != null) {
                    id = ViewIds.frame_icon_two;
                    ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
                    if (iconTwo != null) {
                      id = ViewIds.frame_icon_three;
                      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
                      if (iconThree != null) {
                        id = ViewIds.frame_icon_four;
                        ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
                        if (iconFour != null) {
                          id = ViewIds.frame_text_six;
                          TextView textSix = ViewBindings.findChildViewById(rootView, id);
                          if (textSix != null) {
                            id = ViewIds.frame_text_seven;
                            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
                            if (textSeven != null) {
                              id = ViewIds.frame_text_eight;
                              TextView textEight = ViewBindings.findChildViewById(rootView, id);
                              if (textEight != null) {
                                id = ViewIds.frame_text_nine;
                                TextView textNine = ViewBindings.findChildViewById(rootView, id);
                                if (textNine != null) {
                                  return new FrameBinding((FrameLayout) rootView, iconView, contentFrame, textOne, textTwo, textThree, textFour, textFive, iconOne, iconTwo, iconThree, iconFour, textSix, textSeven, textEight, textNine);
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
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }

  public static FrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layouts.frame, parent, false);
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
