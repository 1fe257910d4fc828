package v7;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda under its obfuscated name. */
public abstract class m_2<R> extends Lambda<R> {
    protected m_2(int arity) {
        super(arity);
    }
}
