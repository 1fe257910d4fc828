/*
 * Declares two ways to pass a value on: directly through accept, or through emit with a Kotlin
 * Continuation.
 */
package app.sink;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ValueSink {
    void accept(Object value);

    Object emit(Object value, Continuation<? super Unit> continuation);
}
