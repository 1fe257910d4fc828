package app.sink;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ValueSink {
    void accept(Object obj);

    Object emit(Object obj, Continuation<? super Unit> continuation);
}
