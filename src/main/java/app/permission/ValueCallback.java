/*
 * Receives the language chosen in the option dialog and writes it into the source or target field
 * of the fragment that opened it, then has that fragment redraw both labels. The side is fixed at
 * construction, so each dialog gets its own callback.
 */
package app.permission;

import kotlin.Unit;

import strings.StringDecoder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ValueCallback extends Lambda implements Function1 {
  final boolean isSource;
  final PermissionFragment fragment;

  ValueCallback(boolean isSource, PermissionFragment permissionFragment) {
    super(1);
    this.isSource = isSource;
    this.fragment = permissionFragment;
  }

  /**
   * Neither setter updates the view, so refreshLanguages runs after both branches.
   */
  public final void onSelected(String language) {
    Intrinsics.checkNotNullParameter(language, StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (isSource) {
      PermissionFragment.setSourceLanguage(fragment, language);
    } else {
      PermissionFragment.setTargetLanguage(fragment, language);
    }
    PermissionFragment.refreshLanguages(fragment);
  }

  /**
   * Function1 entry point; the cast means a selection that is not a String fails with
   * ClassCastException.
   */
  @Override
  public Object invoke(Object value) {
    onSelected((String) value);
    return Unit.INSTANCE;
  }
}
