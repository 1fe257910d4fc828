package app.telemetry;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.g_2;

import k4.k_2;

import p3.f_2;

import r3.s_2;
import r3.u_2;
import r3.v_2;

public final class TelemetryClient extends f_2 implements u_2 {
  public static final int NO_FLAGS;

  public TelemetryClient(@NonNull final Context context, @NonNull final v_2 options) {
    super(context, API, options, f_2.a_2.c);
  }

  @NonNull
  @Override
  public final k_2<Void> b(@NonNull final s_2 telemetryData) {
    final g_2.a_2 builder = g_2.a();
    builder.d(c4.f_2.a);
    builder.c(false);
    builder.b(new TelemetryRequestCallback(telemetryData));
    return d(builder.a());
  }

  private static final p3.a_2.g_2 CLIENT_KEY = new p3.a_2.g_2<>();

  private static final p3.a_2.a_3 CLIENT_BUILDER = new TelemetryClientBuilder();

  private static final p3.a_2 API = new p3.a_2<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);

  static {
    NO_FLAGS = 0;
  }
}
