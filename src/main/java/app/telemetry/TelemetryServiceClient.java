/*
 * Connection to the Play services telemetry service. It names the start action and interface
 * descriptor used for binding, and supplies the stored options as request extras. It wraps the
 * returned binder in a TelemetryServiceProxy. The required features and the minimum service
 * version come from the overrides below.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.base.zaf;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryServiceClient extends GmsClient<TelemetryServiceProxy> {
  public TelemetryServiceClient(@NonNull final Context context, @NonNull final Looper looper,
      @NonNull final ClientSettings clientSettings, @NonNull final TelemetryLoggingOptions options,
      @NonNull final ConnectionCallbacks connectionCallbacks,
      @NonNull final OnConnectionFailedListener onConnectionFailedListener) {
    super(context, looper, 270, clientSettings, connectionCallbacks, onConnectionFailedListener);
    // Kept only for getGetServiceRequestExtraArgs.
    this.options = options;
  }

  @Override
  protected final String getStartServiceAction() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @NonNull
  @Override
  protected final Bundle getGetServiceRequestExtraArgs() {
    return options.zaa();
  }

  @NonNull
  @Override
  protected final String getServiceDescriptor() {
    // Keep this equal to the descriptor string queried in createServiceInterface.
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  protected final boolean getUseDynamicLookup() {
    return true;
  }

  @Override
  protected final TelemetryServiceProxy createServiceInterface(@Nullable final IBinder binder) {
    // With no binder there is no interface, so null is returned rather than a proxy.
    if (binder == null) {
      return null;
    }
    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
    // A local binder may already hold a TelemetryServiceProxy, which is reused. Otherwise a new
    // proxy wraps the binder for remote calls.
    return (queryLocalInterface instanceof TelemetryServiceProxy) ? (TelemetryServiceProxy)queryLocalInterface : new TelemetryServiceProxy(binder);
  }

  @Override
  public final int getMinApkVersion() {
    return 203400000;
  }

  @Nullable
  @Override
  public final Feature[] getApiFeatures() {
    return zaf.zab;
  }

  private final TelemetryLoggingOptions options;
}
