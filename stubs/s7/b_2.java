package s7;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Kotlin's CloseableKt under its obfuscated name. */
public final class b_2 {
    private b_2() {
    }

    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
