/*
 * Factory that the API descriptor in TelemetryClient uses to create the TelemetryServiceClient
 * connection object.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

final class TelemetryClientBuilder extends Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryLoggingOptions> {
  /**
   * Holds no state; TelemetryClient keeps one shared instance in CLIENT_BUILDER.
   */
  TelemetryClientBuilder() {
    super();
  }

  @NonNull
  @Override
  public final TelemetryServiceClient buildClient(@NonNull final Context context,
      @NonNull final Looper looper, @NonNull final ClientSettings clientSettings,
      @NonNull final TelemetryLoggingOptions options, @NonNull final ConnectionCallbacks connectionCallbacks,
      @NonNull final OnConnectionFailedListener onConnectionFailedListener) {
    // Passes each argument straight through. The options reach the service client, which keeps
    // them for building the service request extras.
    return new TelemetryServiceClient(context, looper, clientSettings, options,
        connectionCallbacks, onConnectionFailedListener);
  }
}
