package k7;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's SetsKt under its obfuscated name. */
public final class l0_2 {
    private l0_2() {
    }

    public static <T> Set<T> b() {
        return SetsKt.emptySet();
    }
}
