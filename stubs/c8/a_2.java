package c8;

import kotlin.text.CharsKt;

/** Kotlin's CharsKt under its obfuscated name. */
public final class a_2 {
    private a_2() {
    }

    public static boolean c(char ch) {
        return CharsKt.isWhitespace(ch);
    }
}
