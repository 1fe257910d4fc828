/*
 * Wraps an inflated panel layout, a FrameLayout root holding six TextViews, and exposes those
 * views as final fields. The inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent, and then hand the root to bind. bind looks up each child by id and builds
 * the binding only when all six are found. If a lookup fails, bind throws a NullPointerException
 * whose message ends with the resource name of the first missing id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;
import app.ui2.Ids;
import app.ui2.Layouts;

public final class PanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  private PanelBinding(@NonNull FrameLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull TextView sixthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind receives that root; attaching is then done separately through addView.
    View root = inflater.inflate(Layouts.panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A break on any null lookup skips the return and falls through to the error code with id
    // still holding the failing id; only when all six lookups succeed is the binding built.
    missingId: {
      id = Ids.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, Ids.firstText);
      if (firstText == null) {
        break missingId;
      }
      id = Ids.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, Ids.secondText);
      if (secondText == null) {
        break missingId;
      }
      id = Ids.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, Ids.thirdText);
      if (thirdText == null) {
        break missingId;
      }
      id = Ids.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, Ids.fourthText);
      if (fourthText == null) {
        break missingId;
      }
      id = Ids.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, Ids.fifthText);
      if (fifthText == null) {
        break missingId;
      }
      id = Ids.sixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, Ids.sixthText);
      if (sixthText == null) {
        break missingId;
      }
      // The cast requires the root to be a FrameLayout, so passing any other view type fails here
      // even when all six children were found.
      return new PanelBinding((FrameLayout) rootView, firstText, secondText, thirdText, fourthText,
          fifthText, sixthText);
    }
    // getResourceName turns the recorded numeric id into its resource name, so the exception
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
