/*
 * Handles each recognition result for one session. It stores the result on the activity and saves
 * its source and target as a phrase. When the activity is not recording and the target is
 * non-blank, it cancels any pending delay job and launches a new ApplyResultCoroutine, storing its
 * job as the replacement delay job.
 */
package app.translator;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

import recognition.Recognizer;

public final class ResultFlowCollector implements FlowCollector {
    final int sessionId;
    final TranslatorActivity activity;

    public ResultFlowCollector(final int sessionId, final TranslatorActivity activity) {
        this.sessionId = sessionId;
        this.activity = activity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(final Object value, final Continuation p2) {
        final Recognizer.Result result = (Recognizer.Result)value;
        // Null results are skipped silently.
        if (result != null) {
            // Results tagged with an older session id are dropped, so late output from a previous
            // recognizer does not overwrite the current state.
            if (this.sessionId == TranslatorActivity.getSessionId(activity)) {
                TranslatorActivity.setCurrentResult(this.activity, result);
                TranslatorActivity.savePhraseFromUi(this.activity, result.getSource(), result.getTarget());
                // For example, while recording or when the target is blank, the result is only
                // stored and saved. Once recording has stopped, a result with target text also
                // triggers delivery.
                if (!TranslatorActivity.isRecording(this.activity) && !StringsKt.isBlank(result.getTarget())) {
                    final Job delayJob = TranslatorActivity.getDelayJob(this.activity);
                    if (delayJob != null) {
                        // Passing null cancels with the default cancellation cause.
                        delayJob.cancel((java.util.concurrent.CancellationException) null);
                    }
                    final TranslatorActivity _main = this.activity;
                    // The new job is stored so that the next qualifying result can cancel it
                    // before launching its own.
                    TranslatorActivity.setDelayJob(this.activity, BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(_main), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyResultCoroutine(this.activity, this.sessionId, null)));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
