package j7;

import kotlin.Result;

/**
 * Kotlin's Result under its obfuscated name. A result is the value itself or a failure made by
 * {@link m_2#a(Throwable)}, as Kotlin stores it.
 */
public final class l_2 {
    /** Result.Companion */
    public static final a_2 e = new a_2();

    private l_2() {
    }

    /** Result.constructor-impl */
    public static Object b(Object value) {
        return value;
    }

    /** Result.exceptionOrNull-impl */
    public static Throwable d(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /** Result.isFailure-impl */
    public static boolean f(Object result) {
        return result instanceof Result.Failure;
    }

    public static final class a_2 {
        private a_2() {
        }
    }
}
