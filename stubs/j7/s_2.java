package j7;

/**
 * Kotlin's Unit under its obfuscated name, for the project's own callbacks that return it. Kotlin's Unit is final,
 * so this is its own single value, {@link #a}.
 */
public final class s_2 {
    public static final s_2 a = new s_2();

    private s_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
