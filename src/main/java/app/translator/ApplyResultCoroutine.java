/*
 * A coroutine body with a single step that hands the recognition result for one session back to
 * the activity by calling deliverResult with the activity and session id it was built with. It
 * never suspends, so it completes on its first run. ResultFlowCollector launches it in the
 * activity's lifecycle scope and keeps the returned job as the delay job, which a later result
 * cancels before launching a replacement.
 */
package app.translator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import strings.StringDecoder;

final class ApplyResultCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{
    /**
     * Passed unchanged to deliverResult along with the activity.
     */
    final int sessionId;
    final TranslatorActivity activity;
    int label;

    ApplyResultCoroutine(final TranslatorActivity activity, final int sessionId, final Continuation<? super ApplyResultCoroutine> continuation)
    {
        // The arity 2 given to SuspendLambda matches the two parameters of invoke, the scope and
        // the continuation.
        super(2, (Continuation)continuation);

        this.activity = activity;
        this.sessionId = sessionId;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation)
    {
        return (Continuation<Unit>)(Continuation)new ApplyResultCoroutine(this.activity, this.sessionId, (Continuation<? super ApplyResultCoroutine>)continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o)
    {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // label stays 0 because nothing here suspends, so the first run takes this branch and any
        // later resume falls through to the exception below.
        if (this.label == 0) {
            ResultKt.throwOnFailure(o);
            TranslatorActivity.deliverResult(this.activity, this.sessionId);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation)
    {
        return ((ApplyResultCoroutine)(Object)create((Object)coroutineScope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
