package j7;

import kotlin.ResultKt;

/** Kotlin's ResultKt under its obfuscated name. */
public final class m_2 {
    private m_2() {
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
