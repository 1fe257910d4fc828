/*
 * Receives the value picked in the dialog opened by openTextEditor. It stores that value as the
 * owner's front or back value, depending on isFront, and then refreshes both text views.
 */
package photo.scan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ResultCallback extends Lambda implements Function1 {
  final boolean isFront;
  final ImageScanActivity owner;

  ResultCallback(boolean isFront, ImageScanActivity owner) {
    super(1);
    this.isFront = isFront;
    this.owner = owner;
  }

  public final void onTextPicked(String text) {
    if (this.isFront) {
      ImageScanActivity.setFrontText(this.owner, text);
    } else {
      ImageScanActivity.setBackText(this.owner, text);
    }

    ImageScanActivity.refreshAll(this.owner);
  }

  /**
   * Casts the argument to String and returns Unit, as the Function1 contract requires.
   */
  @Override
  public Object invoke(Object value) {
    this.onTextPicked((String) value);
    return Unit.INSTANCE;
  }
}
