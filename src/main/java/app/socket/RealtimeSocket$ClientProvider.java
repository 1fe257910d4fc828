package app.socket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Lambda;

final class RealtimeSocket$ClientProvider extends Lambda<OkHttpClient> implements u7.Function0<OkHttpClient> {
    public static final RealtimeSocket$ClientProvider INSTANCE = new RealtimeSocket$ClientProvider();

    RealtimeSocket$ClientProvider() {
        super(0);
    }

    @Override
    public final OkHttpClient invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit seconds = TimeUnit.SECONDS;
        return
                builder
                        .c(10L, seconds)
                        .J(30L, seconds)
                        .R(30L, seconds)
                        .build();
    }
}
