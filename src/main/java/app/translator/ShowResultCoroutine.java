/*
 * A coroutine body with a single step that calls the activity's recordAudio with the recognizer
 * and session id it was constructed with. SearchCoroutine runs it through withContext on the IO
 * dispatcher, so recordAudio executes on that dispatcher's threads while SearchCoroutine stays
 * suspended until it returns. create copies the three captured values into a fresh instance for
 * each run.
 */
package app.translator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import recognition.Recognizer;

import strings.StringDecoder;

final class ShowResultCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{
    int label;
    final TranslatorActivity activity;
    final Recognizer recognizer;
    final int sessionId;

    ShowResultCoroutine(final TranslatorActivity activity, final Recognizer recognizer, final int sessionId, final Continuation<? super ShowResultCoroutine> continuation)
    {
        super(2, (Continuation)continuation);

        this.activity = activity;
        this.recognizer = recognizer;
        this.sessionId = sessionId;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation)
    {
        return (Continuation<Unit>)(Continuation)new ShowResultCoroutine(this.activity, this.recognizer, this.sessionId, (Continuation<? super ShowResultCoroutine>)continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o)
    {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body never suspends, so only label 0 is valid. Resuming with any other label throws
        // IllegalStateException.
        if (this.label == 0) {
            // Rethrows if the coroutine was started with a failure result, so recordAudio is not
            // called in that case.
            ResultKt.throwOnFailure(o);
            // recordAudio receives the session id, so it is handed the same session tag the
            // collectors use.
            TranslatorActivity.recordAudio(this.activity, this.recognizer, this.sessionId);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation)
    {
        return ((ShowResultCoroutine)(Object)create((Object)coroutineScope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
