package u7;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under its obfuscated name: {@code l} is invoke. */
public interface l_2<P, R> extends Function1<P, R> {
    R l(P value);

    @Override
    default R invoke(P value) {
        return l(value);
    }
}
