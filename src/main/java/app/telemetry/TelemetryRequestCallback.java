/*
 * Remote call that delivers one stored TelemetryData to the bound telemetry service and then
 * completes the caller's task.
 */
package app.telemetry;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryRequestCallback implements RemoteCall<TelemetryServiceClient, TaskCompletionSource<Void>> {
  public TelemetryRequestCallback(TelemetryData request) {
    super();
    this.request = request;
  }

  /**
   * sendTelemetry runs before setResult. If it throws RemoteException, the task is not completed
   * here and the exception leaves accept.
   */
  @Override
  public final void accept(final TelemetryServiceClient client, final TaskCompletionSource<Void> completionSource) throws RemoteException {
    final BaseGmsClient serviceClient = (TelemetryServiceClient) client;
    // Reads TelemetryClient's static flags; the value itself is not used.
    int flags = TelemetryClient.NO_FLAGS;
    ((TelemetryServiceProxy) serviceClient.getService()).sendTelemetry(request);
    ((TaskCompletionSource) completionSource).setResult(null);
  }

  /**
   * Set once in the constructor and read on each accept.
   */
  public final TelemetryData request;
}
