/*
 * Sends telemetry data to a remote binder service as one one-way transaction per call. The binder
 * given at construction is used for every call and is returned from asBinder.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

/** The client side of the telemetry service: writes telemetry data to the service's binder, one way. */
final class TelemetryServiceProxy implements IInterface {
    static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    private final IBinder remote;

    TelemetryServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    void sendTelemetry(TelemetryData data) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(DESCRIPTOR);
            // The leading 1 is the marker that a non-null parcelable follows.
            parcel.writeInt(1);
            data.writeToParcel(parcel, 0);
            // With FLAG_ONEWAY, transact returns without waiting for the service, so no reply
            // parcel is passed.
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycling in finally returns the parcel to its pool even when writing or transact
            // throws.
            parcel.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
