/*
 * A coroutine body that subscribes to a recognizer's error flow and passes every message to an
 * ErrorFlowCollector bound to the same session and activity. SearchCoroutine launches it in the
 * activity's lifecycle scope and keeps the job as the scroll job. The label field holds two resume
 * points. At 0 the body starts collecting, and it reaches 1 only when a suspended collect
 * finishes, so the coroutine stays alive while the flow keeps emitting.
 */
package app.translator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import recognition.Recognizer;

final class ErrorLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{
    /**
     * The resume point is 0 before collecting and 1 after collect has suspended and returned; any
     * other value is rejected with IllegalStateException.
     */
    int label;
    final Recognizer recognizer;
    final int sessionId;
    final TranslatorActivity activity;

    ErrorLoader(final Recognizer recognizer, final int sessionId, final TranslatorActivity activity, final Continuation<? super ErrorLoader> continuation)
    {
        super(2, (Continuation)continuation);

        this.recognizer = recognizer;
        this.sessionId = sessionId;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation)
    {
        return (Continuation<Unit>)(Continuation)new ErrorLoader(this.recognizer, this.sessionId, this.activity, (Continuation<? super ErrorLoader>)continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o)
    {
        final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label)
        {
            default: {
                throw new IllegalStateException(strings.StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            case 1: {
                ResultKt.throwOnFailure(o);
                return Unit.INSTANCE;
            }
            case 0: {
                final Object o2 = o;
                // If the coroutine was started with a failed result rather than Unit,
                // throwOnFailure rethrows that failure here.
                ResultKt.throwOnFailure(o2);
                final Flow<String> errors = (Flow<String>)this.recognizer.getErrors();
                final FlowCollector flowCollector = new ErrorFlowCollector(this.sessionId, this.activity);
                // label is set before collect, so if collect suspends, the next invokeSuspend
                // lands in case 1 rather than subscribing a second time.
                this.label = 1;
                // The suspended marker goes back to the caller. Any other return means the flow
                // finished without suspending, and the body ends at once.
                if (errors.collect(flowCollector, (Continuation)this) == coroutine_SUSPENDED) return coroutine_SUSPENDED;
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation)
    {
        return ((ErrorLoader)(Object)create((Object)coroutineScope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
