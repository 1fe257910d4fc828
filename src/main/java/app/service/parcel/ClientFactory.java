package app.service.parcel;

import android.content.Context;

import v3.t;

public final class ClientFactory {
    public static RequestSender create(Context c) {
        return new t(c);
    }
}
