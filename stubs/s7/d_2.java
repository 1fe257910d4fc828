package s7;

import java.io.Reader;
import java.util.List;

import kotlin.io.TextStreamsKt;

/** Kotlin's TextStreamsKt under its obfuscated name. */
public final class d_2 {
    private d_2() {
    }

    /** readLines */
    public static List<String> e(Reader reader) {
        return TextStreamsKt.readLines(reader);
    }

    /** readText */
    public static String f(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
