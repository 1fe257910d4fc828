/*
 * Receives each error message from a recognizer's error flow and forwards it to the activity's
 * error handler. Null or blank messages are dropped, and so are messages that arrive after the
 * activity has moved to a different session id.
 */
package app.translator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorFlowCollector implements FlowCollector {
    final int sessionId;
    final TranslatorActivity activity;

    public ErrorFlowCollector(final int sessionId, final TranslatorActivity activity) {
        this.sessionId = sessionId;
        this.activity = activity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(final Object value, final Continuation p2) {
        final String s = (String)value;
        boolean blank = true;
        if (s != null) {
            blank = StringsKt.isBlank(s);
        }
        // Null counts as blank, because blank starts true and is only recomputed for non-null
        // text.
        if (!blank) {
            if (this.sessionId == TranslatorActivity.getSessionId(activity)) {
                TranslatorActivity.deliverError(this.activity, s, this.sessionId);
            }
        }
        return Unit.INSTANCE;
    }
}
