/*
 * A zero-argument Kotlin function, with arity 0 passed to Lambda, whose invoke builds a new
 * OkHttpClient on every call, using a 10-second connect timeout and 30-second read and write
 * timeouts.
 */
package app.socket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClientProvider extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public static final ClientProvider INSTANCE = new ClientProvider();

    ClientProvider() {
        super(0);
    }

    @Override
    public final OkHttpClient invoke() {
        return new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .build();
    }
}
