package result;

import com.google.android.gms.common.ConnectionResult;

/** Delivers a sign-in-required result to the owner's handler. */
final class DispatchRunnable implements Runnable {
  final ConnectionAttempt owner;

  DispatchRunnable(ConnectionAttempt owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
  }
}
