package app.socket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Lambda;

final class RealtimeSocket$ClientProvider extends Lambda<OkHttpClient> implements kotlin.jvm.functions.Function0<OkHttpClient> {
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
                        .connectTimeout(10L, seconds)
                        .readTimeout(30L, seconds)
                        .writeTimeout(30L, seconds)
                        .build();
    }
}
