package result;

import com.google.android.gms.common.ConnectionResult;

/** Delivers a result with code 4 to the owner's handler. */
final class DispatchRunnable implements Runnable {
  final c0_2 owner;

  DispatchRunnable(c0_2 owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    c0_2.z(owner).b(new ConnectionResult(4));
  }
}
