/*
 * Returns a new ModuleInstallClient for the given context, typed as RequestSender. Nothing is
 * cached.
 */
package app.service.parcel;

import android.content.Context;

import moduleinstall.ModuleInstallClient;

public final class ClientFactory {
    public static RequestSender create(Context c) {
        return new ModuleInstallClient(c);
    }
}
