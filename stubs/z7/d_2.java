package z7;

import kotlin.ranges.RangesKt;

/** Kotlin's RangesKt under its obfuscated name. */
public final class d_2 {
    private d_2() {
    }

    /** coerceAtLeast */
    public static int b(int value, int minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    /** coerceAtMost */
    public static int d(int value, int maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }
}
