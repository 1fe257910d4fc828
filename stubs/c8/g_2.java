package c8;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's StringsKt under its obfuscated name: each member hands on to the real one. The forms with a mask and
 * a marker are Kotlin's $default calls, whose defaults the callers already pass.
 */
public final class g_2 {
    private g_2() {
    }

    /** startsWith */
    public static boolean C(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** substringBefore */
    public static String C0(String text, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsKt.substringBefore(text, delimiter, (mask & 2) != 0 ? text : missingDelimiterValue);
    }

    /** trim */
    public static CharSequence E0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains */
    public static boolean F(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** trim of the given characters */
    public static String F0(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }

    /** trimEnd of the given characters */
    public static String G0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    /** contains */
    public static boolean H(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** removePrefix */
    public static String g0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** removeSuffix */
    public static String h0(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /** split */
    public static List<String> n0(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask,
            Object marker) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    /** equals */
    public static boolean q(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** isBlank */
    public static boolean r(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** startsWith */
    public static boolean t0(CharSequence text, char prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** substringAfter */
    public static String w0(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** replace */
    public static String x(String text, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldChar, newChar, ignoreCase);
    }
}
