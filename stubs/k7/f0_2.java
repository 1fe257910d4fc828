package k7;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's MapsKt under its obfuscated name. */
public final class f0_2 {
    private f0_2() {
    }

    public static <K, V> Map<K, V> d() {
        return MapsKt.emptyMap();
    }
}
