package c8;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Kotlin's Charsets under its obfuscated name. */
public final class d_2 {
    public static final Charset a = Charsets.UTF_8;

    private d_2() {
    }
}
