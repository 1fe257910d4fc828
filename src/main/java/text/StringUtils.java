/*
 * Thin static wrappers that let Java call Kotlin's string functions on any CharSequence;
 * firstLetter gives null for empty text instead of throwing.
 */
package text;

import kotlin.text.StringsKt;

/** String helpers over Kotlin's text functions. */
public final class StringUtils {
    private StringUtils() {
    }

    public static Character firstLetter(CharSequence text) {
        return StringsKt.firstOrNull(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
