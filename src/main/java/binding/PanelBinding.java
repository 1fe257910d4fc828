/*
 * Wraps an inflated panel layout with a FrameLayout root and holds ready-made bindings for its two
 * child sections. Both inflate paths build the view and pass it to bind, which looks up each child
 * by id and throws if one is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.binding.frame2.FrameBinding;

import app.ui2.DrawableIds;
import app.ui2.Layouts;

import strings.StringDecoder;

import actions.ActionsBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameBinding stats;

  public final ActionsBinding actions;

  private PanelBinding(final FrameLayout rootView, final FrameBinding stats,
      final ActionsBinding actions) {
    this.rootView = rootView;
    this.stats = stats;
    this.actions = actions;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PanelBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PanelBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply only layout params; when
    // attaching is requested, it happens through the explicit addView below.
    final View root = inflater.inflate(Layouts.panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PanelBinding.bind(root);
  }

  public static PanelBinding bind(final View rootView) {
    // Holds the id of the child view being looked up, for the error message when it is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the missing child,
    // so the shared error path can report it; reaching the return means both children were found.
    missingId: {
      id = DrawableIds.frameId;
      final View stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }
      final FrameBinding binding_stats = FrameBinding.bind(stats);

      id = DrawableIds.actionsId;
      final View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      final ActionsBinding binding_actions = ActionsBinding.bind(actions);

      return new PanelBinding((FrameLayout) rootView, binding_stats, binding_actions);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message shows
    // which child view was missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
