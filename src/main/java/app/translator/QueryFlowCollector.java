/*
 * Takes each query string from a recognizer's query flow and trims it. If the result is non-blank
 * and still belongs to the activity's current session, it is shown as fallback text and saved as a
 * phrase with an empty target.
 */
package app.translator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

import strings.StringDecoder;

public final class QueryFlowCollector implements FlowCollector {
    final int sessionId;
    final TranslatorActivity activity;

    public QueryFlowCollector(final int sessionId, final TranslatorActivity activity) {
        this.sessionId = sessionId;
        this.activity = activity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(final Object value, final Continuation p2) {
        // A null value is not skipped; it raises NullPointerException, unlike in the result and
        // error collectors.
        if (value != null) {
            final String string = StringsKt.trim((String)value).toString();
            // Whitespace-only input trims to blank and is ignored.
            if (!StringsKt.isBlank(string) && this.sessionId == TranslatorActivity.getSessionId(activity)) {
                TranslatorActivity.setFallbackText( this.activity, string);
                TranslatorActivity.savePhraseFromUi(this.activity, string, "");
            }
            return Unit.INSTANCE;
        }
        throw new NullPointerException(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
}
