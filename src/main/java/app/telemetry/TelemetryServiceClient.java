package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c4.f_2;

import o3.c_2;

import result.h;

import r3.d_2;
import r3.g_2;
import r3.v_2;

public final class TelemetryServiceClient extends g_2 {
  public TelemetryServiceClient(@NonNull final Context context, @NonNull final Looper looper,
      @NonNull final d_2 clientSettings, @NonNull final v_2 options,
      @NonNull final q3.c_2 connectionCallbacks,
      @NonNull final h onConnectionFailedListener) {
    super(context, looper, 270, clientSettings, connectionCallbacks, onConnectionFailedListener);
    this.options = options;
  }

  @Override
  protected final String E() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @NonNull
  @Override
  protected final Bundle z() {
    return options.d();
  }

  @NonNull
  @Override
  protected final String D() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  protected final boolean H() {
    return true;
  }

  @Override
  protected final IInterface r(@Nullable final IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
    return (queryLocalInterface instanceof TelemetryServiceProxy) ? (TelemetryServiceProxy)queryLocalInterface : new TelemetryServiceProxy(binder);
  }

  @Override
  public final int h() {
    return 203400000;
  }

  @Nullable
  @Override
  public final c_2[] u() {
    return f_2.b;
  }

  private final v_2 options;
}
