/*
 * Binds seventeen child views of Layouts.scroll beneath a ScrollView root: three LinearLayout
 * containers, three FrameLayouts, an EditText, three ImageViews and seven TextViews. bind resolves
 * them in a fixed order, containers first, and constructs the binding only when all are present.
 * The first missing id is reported by resource name in a NullPointerException. inflate never
 * attaches during inflation and adds the view to the parent itself when asked, so bind always
 * receives the layout root.
 */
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

  public final ImageView clearAllButton;

  public final ImageView savedIcon;

  public final ImageView swapButton;

  public final TextView targetLanguageText;

  public final TextView originalText;

  public final TextView clearInputButton;

  public final TextView translateButton;

  public final TextView translationText;

  public final TextView sourceLanguageText;

  public final TextView inputCountText;

  public final FrameLayout openTargetButton;

  public final LinearLayout middleContainer;

  public final FrameLayout openSourceButton;

  public final FrameLayout openLinkButton;

  public final LinearLayout topContainer;

  public final LinearLayout bottomContainer;

  /**
   * Private; getRoot exposes it typed as ScrollView, so callers get ScrollView methods without a
   * cast.
   */
  private final ScrollView rootScroll;

  /**
   * Only bind calls this, with every view already checked for null. Arguments are matched by
   * position and several neighbours share a type, so swapping two TextView arguments would compile
   * and bind the wrong views.
   */
  private ScrollBinding(ScrollView rootScroll, LinearLayout topContainer, LinearLayout middleContainer,
      LinearLayout bottomContainer, FrameLayout openTargetButton, FrameLayout openSourceButton,
      FrameLayout openLinkButton, EditText inputField, ImageView clearAllButton, ImageView swapButton,
      ImageView savedIcon, TextView clearInputButton, TextView inputCountText, TextView sourceLanguageText,
      TextView originalText, TextView targetLanguageText, TextView translationText, TextView translateButton) {
    this.rootScroll = rootScroll;
    this.topContainer = topContainer;
    this.middleContainer = middleContainer;
    this.bottomContainer = bottomContainer;
    this.openTargetButton = openTargetButton;
    this.openSourceButton = openSourceButton;
    this.openLinkButton = openLinkButton;
    this.inputField = inputField;
    this.clearAllButton = clearAllButton;
    this.swapButton = swapButton;
    this.savedIcon = savedIcon;
    this.clearInputButton = clearInputButton;
    this.inputCountText = inputCountText;
    this.sourceLanguageText = sourceLanguageText;
    this.originalText = originalText;
    this.targetLanguageText = targetLanguageText;
    this.translationText = translationText;
    this.translateButton = translateButton;
  }

  /**
   * Checks run in the same order as the constructor's parameters. Because each check is nested in
   * the previous one, a missing top container prevents all sixteen later lookups, and only the
   * earliest missing id ever appears in the exception.
   */
  public static ScrollBinding bind(View rootView) {
    // Holds the id of the lookup in progress; after a failed lookup it is the id passed to
    // getResourceName.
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
          FrameLayout openTargetButton = ViewBindings.findChildViewById(rootView, id);
          if (openTargetButton != null) {
            id = ViewIds.scroll_second_frame;
            FrameLayout openSourceButton = ViewBindings.findChildViewById(rootView, id);
            if (openSourceButton != null) {
              id = ViewIds.scroll_third_frame;
              FrameLayout openLinkButton = ViewBindings.findChildViewById(rootView, id);
              if (openLinkButton != null) {
                id = ViewIds.scroll_input_field;
                // Typed as EditText, and the lookup result is cast at this assignment, so a plain
                // TextView under this id throws ClassCastException rather than the missing-id
                // exception.
                EditText inputField = ViewBindings.findChildViewById(rootView, id);
                if (inputField != null) {
                  id = ViewIds.scroll_icon_one;
                  ImageView clearAllButton = ViewBindings.findChildViewById(rootView, id);
                  if (clearAllButton != null) {
                    id = ViewIds.scroll_icon_two;
                    ImageView swapButton = ViewBindings.findChildViewById(rootView, id);
                    if (swapButton != null) {
                      id = ViewIds.scroll_icon_three;
                      ImageView savedIcon = ViewBindings.findChildViewById(rootView, id);
                      if (savedIcon != null) {
                        id = ViewIds.scroll_label_one;
                        TextView clearInputButton = ViewBindings.findChildViewById(rootView, id);
                        if (clearInputButton != null) {
                          id = ViewIds.scroll_label_two;
                          TextView inputCountText = ViewBindings.findChildViewById(rootView, id);
                          if (inputCountText != null) {
                            id = ViewIds.scroll_label_three;
                            TextView sourceLanguageText = ViewBindings.findChildViewById(rootView, id);
                            if (sourceLanguageText != null) {
                              id = ViewIds.scroll_label_four;
                              TextView originalText = ViewBindings.findChildViewById(rootView, id);
                              if (originalText != null) {
                                id = ViewIds.scroll_label_five;
                                TextView targetLanguageText = ViewBindings.findChildViewById(rootView, id);
                                if (targetLanguageText != null) {
                                  id = ViewIds.scroll_label_six;
                                  TextView translationText = ViewBindings.findChildViewById(rootView, id);
                                  if (translationText != null) {
                                    id = ViewIds.scroll_label_seven;
                                    TextView translateButton = ViewBindings.findChildViewById(rootView, id);
                                    if (translateButton != null) {
                                      // The cast requires the layout root to be a ScrollView.
                                      return new ScrollBinding((ScrollView) rootView, topContainer, middleContainer, bottomContainer, openTargetButton, openSourceButton, openLinkButton, inputField, clearAllButton, swapButton, savedIcon, clearInputButton, inputCountText, sourceLanguageText, originalText, targetLanguageText, translationText, translateButton);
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
    // Example: if every view up to clearInputButton is found but inputCountText is absent, id
    // still holds ViewIds.scroll_label_two, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing view; later views are never checked, so fixing
    // one missing id may expose the next.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  public static ScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the layout root; attaching inside inflate would return the parent
    // instead.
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
