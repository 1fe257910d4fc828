/*
 * Holds typed references to the views of a form screen: header texts, an input field, nested
 * layouts, a scroll view and three text views. Only bind creates it. bind looks up each view by id
 * under the given root, and the first missing view ends the search with an exception that names
 * it. There is no inflate method, so the caller inflates the layout and passes its root in.
 */
package app.form;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import strings.StringDecoder;
import app.ui2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView headerSubtitleView;

  @NonNull
  public final TextView headerTitleView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView secondaryTextView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView statusTextView;

  /**
   * Private, so every instance passes bind's checks; the parameter order matches bind's lookup
   * order.
   */
  private FormScreenBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView headerTitleView, @NonNull final TextView headerSubtitleView,
      @NonNull final EditText inputField, @NonNull final FrameLayout containerLayout,
      @NonNull final LinearLayout contentLayout, @NonNull final LinearLayout footerLayout,
      @NonNull final ScrollView scrollView, @NonNull final TextView primaryTextView,
      @NonNull final TextView secondaryTextView, @NonNull final TextView statusTextView) {
    this.rootView = rootView;
    this.headerTitleView = headerTitleView;
    this.headerSubtitleView = headerSubtitleView;
    this.inputField = inputField;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookups run in a fixed order and each sets id first, so only the first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.header_title_view;
      // findChildViewById returns a generic view type. If the id belongs to a view of another
      // class, the implicit cast here throws ClassCastException rather than breaking out.
      final TextView headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }
      id = R.id.header_subtitle_view;
      final TextView headerSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitleView == null) {
        break missingId;
      }
      id = R.id.input_field;
      // The view under this id must be an EditText; a plain TextView fails the cast.
      final EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }
      id = R.id.container_layout;
      final FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.content_layout;
      final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.footer_layout;
      final LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      final ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.primary_text_view;
      final TextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }
      id = R.id.secondary_text_view;
      final TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }
      id = R.id.status_text_view;
      final TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }
      // rootView must be a FrameLayout. The arguments are positional and several share a type, so
      // reordering them still compiles but wires the wrong views.
      return new FormScreenBinding((FrameLayout) rootView, headerTitleView, headerSubtitleView,
          inputField, containerLayout, contentLayout, footerLayout, scrollView, primaryTextView,
          secondaryTextView, statusTextView);
    }
    // getResourceName turns the id into its package:type/entry form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is a decoded prefix joined to that resource
    // name.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
