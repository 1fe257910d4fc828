package result;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/** Owns a connection attempt; a failed attempt's result goes to its listener. */
final class ConnectionAttempt {
    private final OnConnectionFailedListener listener;

    ConnectionAttempt(OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    void onConnectionFailed(ConnectionResult result) {
        listener.onConnectionFailed(result);
    }
}
