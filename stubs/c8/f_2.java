package c8;

import kotlin.text.Regex;

/** Kotlin's Regex under its obfuscated name. */
public final class f_2 {
    private final Regex regex;

    public f_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** matches */
    public boolean a(CharSequence input) {
        return regex.matches(input);
    }
}
