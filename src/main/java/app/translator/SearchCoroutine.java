/*
 * Runs one recognition session. It builds a Recognizer from the source and target text, registers
 * it on the activity and waits for validate. A failed validation reports the recognizer's error
 * message. If recording has stopped or a newer session has begun by then, the recognizer is
 * cancelled and unregistered instead. Otherwise it launches three lifecycle-scoped collectors for
 * results, queries and errors, stores their jobs on the activity, and then runs
 * ShowResultCoroutine on the IO dispatcher, suspending until the recording step returns.
 */
package app.translator;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import recognition.Recognizer;

import strings.StringDecoder;

final class SearchCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{
    /**
     * 0 means the session has not started yet; any value above 2 is rejected with
     * IllegalStateException.
     */
    int state;
    /**
     * Holds the Recognizer across the validate suspension, because the local variable does not
     * survive invokeSuspend returning.
     */
    Object request;
    final String sourceText;
    final String targetText;
    final TranslatorActivity activity;
    final int sessionId;

    SearchCoroutine(final String sourceText, final String targetText, final TranslatorActivity activity, final int sessionId, final Continuation<? super SearchCoroutine> continuation)
    {
        super(2, (Continuation)continuation);

        this.sourceText = sourceText;
        this.targetText = targetText;
        this.activity = activity;
        this.sessionId = sessionId;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation)
    {
        SearchCoroutine instance = new SearchCoroutine(this.sourceText, this.targetText, this.activity, this.sessionId, (Continuation<? super SearchCoroutine>)continuation);
        return (Continuation<Unit>)(Continuation)instance;
    }

    @Override
    public final Object invokeSuspend(final Object o)
    {
        final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Recognizer request;
        Object validated;
        // state 1: resumed after validation, state 2: resumed after the recording step
        switch (state)
        {
            default: {
                throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            case 2: {
                ResultKt.throwOnFailure(o);
                return Unit.INSTANCE;
            }
            case 1: {
                // Recovers the recognizer saved before suspending, since the local was lost when
                // invokeSuspend returned.
                request = (Recognizer)this.request;
                ResultKt.throwOnFailure(o);
                // On resume, the value passed in is the Boolean result of validate.
                validated = o;
                break;
            }
            case 0: {
                ResultKt.throwOnFailure(o);
                request = new Recognizer(this.sourceText, this.targetText);
                // The recognizer is registered before validation, so the cleanup below can check
                // whether it is still the activity's current one.
                TranslatorActivity.setRecognizer(this.activity, request);
                this.request = request;
                // state is set before calling validate, so a suspended validate resumes into case
                // 1.
                this.state = 1;
                validated = request.validate((Continuation)this);
                if (validated == coroutine_SUSPENDED) return coroutine_SUSPENDED;
                break;
            }
        }
        if (!(boolean)validated) {
            final TranslatorActivity activity = this.activity;
            final String errorMessage = request.getErrorMessage();
            // When the recognizer has no error message, a fixed fallback string is reported
            // instead.
            TranslatorActivity.deliverError(activity, (errorMessage == null) ? StringDecoder.decode(new byte[] {}, new byte[] {}) : errorMessage, this.sessionId);
            return Unit.INSTANCE;
        }
        // For example, if the user stopped recording while validation ran, or a new session
        // changed the activity's session id, the just-validated recognizer is discarded.
        if (!TranslatorActivity.isRecording(this.activity) || this.sessionId != TranslatorActivity.getSessionId(this.activity)) {
            request.cancel();
            // The activity's recognizer is cleared only if it is still this one, so a newer
            // session's recognizer is left in place.
            if (TranslatorActivity.getRecognizer(this.activity) == request) {
                TranslatorActivity.setRecognizer(this.activity, null);
            }
            // UI cleanup runs only for the current session and a live activity. A stale session
            // cancels its own recognizer but leaves the screen and the delay job alone.
            if (this.sessionId == TranslatorActivity.getSessionId(this.activity) && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                final Job delayJob = TranslatorActivity.getDelayJob(this.activity);
                if (delayJob != null) {
                    delayJob.cancel((java.util.concurrent.CancellationException) null);
                }
                TranslatorActivity.setDelayJob(this.activity, null);
                TranslatorActivity.getBinding(this.activity).statusText.setText((CharSequence)StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return Unit.INSTANCE;
        }
        TranslatorActivity.getBinding(this.activity).statusText.setText((CharSequence)StringDecoder.decode(new byte[] {}, new byte[] {}));
        final TranslatorActivity activity2 = this.activity;
        // Each collector gets the same recognizer and session id. Their jobs are stored on the
        // activity as the play, status and scroll jobs.
        TranslatorActivity.setPlayJob(activity2, BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner)activity2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)new ResultLoader(request, this.sessionId, this.activity, (Continuation)null)));
        final TranslatorActivity activity3 = this.activity;
        TranslatorActivity.setStatusJob(activity3, BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner)activity3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)new QueryLoader(request, this.sessionId, this.activity, (Continuation)null)));
        final TranslatorActivity activity4 = this.activity;
        TranslatorActivity.setScrollJob(activity4, BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner)activity4), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)new ErrorLoader(request, this.sessionId, this.activity, (Continuation)null)));
        // withContext moves the recording step onto the IO dispatcher and suspends this coroutine
        // until it returns.
        final CoroutineDispatcher dispatcher = Dispatchers.getIO();
        final ShowResultCoroutine showResultCoroutine = new ShowResultCoroutine(this.activity, request, this.sessionId, (Continuation)null);
        // The saved recognizer is dropped here because case 2 does not read it.
        this.request = null;
        // state is set before suspending, so completion of withContext resumes into case 2, which
        // only checks for failure.
        this.state = 2;
        if (BuildersKt.withContext((CoroutineContext)dispatcher, (Function2)showResultCoroutine, (Continuation)this) == coroutine_SUSPENDED) return coroutine_SUSPENDED;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation)
    {
        return ((SearchCoroutine)(Object)create((Object)coroutineScope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
