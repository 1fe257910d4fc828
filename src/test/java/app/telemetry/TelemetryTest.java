/*
 * Checks that TelemetryServiceProxy writes telemetry into a binder transaction that a fake service
 * can read back, and that TelemetryClient.log returns a non-null result.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {
    @Test
    public void telemetryIsWrittenToTheServiceBinderAndLoggedThroughATask() throws Exception {
        TelemetryData data = new TelemetryData(3, new ArrayList<>());
        int[] code = new int[1];
        TelemetryData[] received = new TelemetryData[1];
        // The fake binder records the transaction code and reads the parcel in the proxy's layout:
        // the interface token, one int written ahead of the data, then the TelemetryData itself.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int transaction, Parcel in, Parcel reply, int flags) {
                code[0] = transaction;
                in.enforceInterface(TelemetryServiceProxy.DESCRIPTOR);
                in.readInt();
                received[0] = TelemetryData.CREATOR.createFromParcel(in);
                return true;
            }
        };
        TelemetryServiceProxy proxy = new TelemetryServiceProxy(service);
        assertSame(service, proxy.asBinder());
        proxy.sendTelemetry(data);
        // The proxy uses the first call code, and the 3 given to the constructor comes back from
        // zaa, which shows the data survived the parcel.
        assertEquals(IBinder.FIRST_CALL_TRANSACTION, code[0]);
        assertEquals(3, received[0].zaa());

        TelemetryClient client = new TelemetryClient(RuntimeEnvironment.getApplication(), TelemetryLoggingOptions.builder().build());
        assertNotNull(client.log(data));
    }
}
