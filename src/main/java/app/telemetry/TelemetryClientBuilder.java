package app.telemetry;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import result.h;

import r3.d_2;
import r3.v_2;

final class TelemetryClientBuilder extends p3.a_2.a_3 {
  TelemetryClientBuilder() {
    super();
  }

  @NonNull
  @Override
  public final p3.a_2.f_2 b(@NonNull final Context context,
      @NonNull final Looper looper, @NonNull final d_2 clientSettings,
      @NonNull final Object options, @NonNull final q3.c_2 connectionCallbacks,
      @NonNull final h onConnectionFailedListener) {
    return new TelemetryServiceClient(context, looper, clientSettings, (v_2) options,
        connectionCallbacks, onConnectionFailedListener);
  }
}
