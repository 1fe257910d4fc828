/*
 * Checks that running a DispatchRunnable built on a ConnectionAttempt hands the attempt's callback
 * a ConnectionResult whose error code is SIGN_IN_REQUIRED.
 */
package result;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    @Test
    public void handsSignInRequiredToItsOwner() {
        // The one-element array lets the lambda store the result it receives.
        ConnectionResult[] received = new ConnectionResult[1];
        new DispatchRunnable(new ConnectionAttempt(result -> received[0] = result)).run();
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, received[0].getErrorCode());
    }
}
