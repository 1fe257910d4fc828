package app.telemetry;

import k4.l_2;

import result.i_2;

import r3.c_2;
import r3.s_2;

public final class TelemetryRequestCallback implements i_2 {
  public TelemetryRequestCallback(s_2 request) {
    super();
    this.request = request;
  }

  @Override
  public final void accept(final Object client, final Object completionSource) {
    final c_2 serviceClient = (TelemetryServiceClient) client;
    // Reads TelemetryClient's static flags; the value itself is not used.
    int flags = TelemetryClient.NO_FLAGS;
    ((TelemetryServiceProxy) serviceClient.C()).sendTelemetry(request);
    ((l_2) completionSource).c(null);
  }

  public final s_2 request;
}
