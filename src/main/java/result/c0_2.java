package result;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/** Owns a connection attempt; a failed attempt's result goes to its listener. */
final class c0_2 {
    private final OnConnectionFailedListener listener;

    c0_2(OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    static c0_2 z(c0_2 owner) {
        return owner;
    }

    void b(ConnectionResult result) {
        listener.onConnectionFailed(result);
    }
}
