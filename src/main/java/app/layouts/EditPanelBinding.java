/*
 * Holds typed references to the views of a layout whose root is a FrameLayout. bind looks up
 * twelve child views by id in a fixed order. The first one it cannot find stops the lookup, and a
 * NullPointerException is thrown carrying a decoded prefix plus that view's resource name. When
 * all twelve are found, the private constructor stores them in final fields, and getRoot hands
 * back the root view to show.
 */
package app.layouts;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui2.ViewIds;

import strings.StringDecoder;

public final class EditPanelBinding implements ViewBinding {
  /**
   * The view every child was looked up from; getRoot returns it.
   */
  private final FrameLayout rootView;

  public final TextView closeButton;

  public final ImageView headerImage;

  public final TextView linkButton;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView summaryText;

  /**
   * findChildViewById is generic, so the assignment in bind casts to EditText; a view of another
   * class with this id fails with ClassCastException instead of the missing-view message.
   */
  public final EditText versionText;

  public final ImageView logoImage;

  public final TextView footerText;

  public final FrameLayout contentFrame;

  public final LinearLayout contentLayout;

  public final ScrollView scrollView;

  /**
   * Private so instances come only from bind, after every view has been found non-null.
   */
  private EditPanelBinding(FrameLayout rootView, TextView closeButton,
      ImageView headerImage, TextView linkButton, TextView subtitleText,
      TextView detailText, TextView summaryText, EditText versionText,
      ImageView logoImage, TextView footerText,
      FrameLayout contentFrame, LinearLayout contentLayout,
      ScrollView scrollView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerImage = headerImage;
    this.linkButton = linkButton;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.versionText = versionText;
    this.logoImage = logoImage;
    this.footerText = footerText;
    this.contentFrame = contentFrame;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  // Throws with the resource name of the first child view that is missing.
  public static EditPanelBinding bind(View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Each null lookup breaks out of this labeled block; since the block ends in a return, code
    // after it runs only on a break.
    missingId: {
      id = ViewIds.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ViewIds.linkButton;
      TextView linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ViewIds.versionText;
      EditText versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a FrameLayout; any other root class throws
      // ClassCastException here even when all children exist.
      return new EditPanelBinding((FrameLayout) rootView, closeButton, headerImage, linkButton,
          subtitleText, detailText, summaryText, versionText, logoImage, footerText, contentFrame,
          contentLayout, scrollView);
    }
    // Example: if closeButton is found but headerImage is not, id still equals
    // ViewIds.headerImage, so that resource's full name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
