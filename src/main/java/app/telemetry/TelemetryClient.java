/*
 * Client for a Play services telemetry API that sends one TelemetryData per log call. log builds a
 * remote call that runs TelemetryRequestCallback against the TelemetryServiceClient created by
 * CLIENT_BUILDER. It passes the call to GoogleApi's best-effort write path and returns the
 * resulting Task.
 */
package app.telemetry;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.TaskApiCall;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.internal.base.zaf;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {
  public static final int NO_FLAGS;

  public TelemetryClient(@NonNull final Context context, @NonNull final TelemetryLoggingOptions options) {
    super(context, API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  @NonNull
  @Override
  public final Task<Void> log(@NonNull final TelemetryData telemetryData) {
    final TaskApiCall.Builder<TelemetryServiceClient, Void> builder = TaskApiCall.builder();
    builder.setFeatures(zaf.zaa);
    // The call requires the features in zaf.zaa and is not set to resolve them automatically when
    // the service lacks them.
    builder.setAutoResolveMissingFeatures(false);
    builder.run(new TelemetryRequestCallback(telemetryData));
    return doBestEffortWrite(builder.build());
  }

  private static final Api.ClientKey<TelemetryServiceClient> CLIENT_KEY = new Api.ClientKey<>();

  private static final Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryLoggingOptions> CLIENT_BUILDER = new TelemetryClientBuilder();

  /**
   * Static fields initialize in textual order, so CLIENT_BUILDER and CLIENT_KEY must stay declared
   * above API, or API would receive null.
   */
  private static final Api<TelemetryLoggingOptions> API = new Api<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);

  static {
    NO_FLAGS = 0;
  }
}
