package app.binding.scroll;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui2.Layouts;
import res.ViewIds;

import strings.StringDecoder;

public final class ScrollBinding implements ViewBinding {
  public final EditText inputField;

  public final ImageView iconOne;

  public final ImageView iconThree;

  public final ImageView iconTwo;

  public final TextView labelFive;

  public final TextView labelFour;

  public final TextView labelOne;

  public final TextView labelSeven;

  public final TextView labelSix;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final FrameLayout firstFrame;

  public final LinearLayout middleContainer;

  public final FrameLayout secondFrame;

  public final FrameLayout thirdFrame;

  public final LinearLayout topContainer;

  public final LinearLayout bottomContainer;

  private final ScrollView rootScroll;

  private ScrollBinding(ScrollView rootScroll, LinearLayout topContainer, LinearLayout middleContainer,
      LinearLayout bottomContainer, FrameLayout firstFrame, FrameLayout secondFrame,
      FrameLayout thirdFrame, EditText inputField, ImageView iconOne, ImageView iconTwo,
      ImageView iconThree, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven) {
    this.rootScroll = rootScroll;
    this.topContainer = topContainer;
    this.middleContainer = middleContainer;
    this.bottomContainer = bottomContainer;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.inputField = inputField;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }

  public static ScrollBinding bind(View rootView) {
    int id;
    id = ViewIds.scroll_top_container;
    LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
    if (topContainer != null) {
      id = ViewIds.scroll_middle_container;
      LinearLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer != null) {
        id = ViewIds.scroll_bottom_container;
        LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomContainer != null) {
          id = ViewIds.scroll_first_frame;
          FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
          if (firstFrame != null) {
            id = ViewIds.scroll_second_frame;
            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame != null) {
              id = ViewIds.scroll_third_frame;
              FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
              if (thirdFrame != null) {
                id = ViewIds.scroll_input_field;
                EditText inputField = ViewBindings.findChildViewById(rootView, id);
                if (inputField != null) {
                  id = ViewIds.scroll_icon_one;
                  ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
                  if (iconOne != null) {
                    id = ViewIds.scroll_icon_two;
                    ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
                    if (iconTwo != null) {
                      id = ViewIds.scroll_icon_three;
                      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
                      if (iconThree != null) {
                        id = ViewIds.scroll_label_one;
                        TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                        if (labelOne != null) {
                          id = ViewIds.scroll_label_two;
                          TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                          if (labelTwo != null) {
                            id = ViewIds.scroll_label_three;
                            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
                            if (labelThree != null) {
                              id = ViewIds.scroll_label_four;
                              TextView labelFour = ViewBindings.findChildViewById(rootView, id);
                              if (labelFour != null) {
                                id = ViewIds.scroll_label_five;
                                TextView labelFive = ViewBindings.findChildViewById(rootView, id);
                                if (labelFive != null) {
                                  id = ViewIds.scroll_label_six;
                                  TextView labelSix = ViewBindings.findChildViewById(rootView, id);
                                  if (labelSix != null) {
                                    id = ViewIds.scroll_label_seven;
                                    TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
                                    if (labelSeven != null) {
                                      return new ScrollBinding((ScrollView) rootView, topContainer, middleContainer, bottomContainer, firstFrame, secondFrame, thirdFrame, inputField, iconOne, iconTwo, iconThree, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven);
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
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }

  public static ScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ScrollView getRoot() {
    return rootScroll;
  }
}
