/*
 * A coroutine body that collects a recognizer's query flow into a QueryFlowCollector tied to one
 * session and activity. SearchCoroutine launches it in the activity's lifecycle scope and keeps
 * the job as the status job. The label field makes it a two-state machine. State 0 starts
 * collecting, and state 1 is entered only after a suspended collect completes, at which point the
 * coroutine returns Unit.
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

import strings.StringDecoder;

final class QueryLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{
    /**
     * The resume point is 0 for a fresh start and 1 after collection; any other value throws
     * IllegalStateException.
     */
    int label;
    final Recognizer recognizer;
    final int sessionId;
    final TranslatorActivity activity;

    QueryLoader(final Recognizer recognizer, final int sessionId, final TranslatorActivity activity, final Continuation<? super QueryLoader> continuation)
    {
        super(2, (Continuation)continuation);

        this.recognizer = recognizer;
        this.sessionId = sessionId;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation)
    {
        return (Continuation<Unit>)(Continuation)new QueryLoader(this.recognizer, this.sessionId, this.activity, (Continuation<? super QueryLoader>)continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o)
    {
        final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label)
        {
            default: {
                throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            case 1: {
                ResultKt.throwOnFailure(o);
                return Unit.INSTANCE;
            }
            case 0: {
                final Object o2 = o;
                // throwOnFailure rethrows if the coroutine was started with a failed result
                // instead of Unit.
                ResultKt.throwOnFailure(o2);
                final Flow<String> queries = (Flow<String>)this.recognizer.getQueries();
                final FlowCollector flowCollector = new QueryFlowCollector(this.sessionId, this.activity);
                // label is set before collect, so a suspended collect resumes into case 1 instead
                // of subscribing again.
                this.label = 1;
                // The suspended marker goes back to the caller. If collect returned normally, the
                // flow ended without suspending and the body finishes immediately.
                if (queries.collect(flowCollector, (Continuation)this) == coroutine_SUSPENDED) return coroutine_SUSPENDED;
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation)
    {
        return ((QueryLoader)(Object)create((Object)coroutineScope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
