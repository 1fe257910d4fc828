package recognition;

import app.socket.RealtimeSocket;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A speech session over a {@link RealtimeSocket}: audio goes in, and the recognised text (as it comes), the
 * finished results and the errors come out as hot flows.
 */
public final class Recognizer implements RealtimeSocket.Callback {
    private final RealtimeSocket socket;
    private final MutableSharedFlow<Result> results = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);
    private final MutableSharedFlow<String> queries = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);
    private final MutableSharedFlow<String> errors = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);
    private volatile String errorMessage;

    public Recognizer(String sourceLanguage, String targetLanguage) {
        this.socket = new RealtimeSocket(sourceLanguage, targetLanguage, this);
    }

    /** Opens the session off the main thread; true once the socket is ready for audio. */
    public Object validate(Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, inner) -> socket.awaitOpen(10000L), continuation);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void sendAudio(byte[] audio) {
        socket.send(audio);
    }

    public void finishAudio() {
        socket.close();
    }

    public void cancel() {
        socket.shutdown();
    }

    public Flow<Result> getResults() {
        return results;
    }

    public Flow<String> getQueries() {
        return queries;
    }

    public Flow<String> getErrors() {
        return errors;
    }

    @Override
    public void onResult(String text, String translation) {
        if (translation.isEmpty()) {
            queries.tryEmit(text);
        } else {
            results.tryEmit(new Result(text, translation));
        }
    }

    @Override
    public void onFailed(String message) {
        errorMessage = message;
        errors.tryEmit(message);
    }

    /** The socket calls this once it is ready: open, with the queued audio sent; nothing is left to do here. */
    @Override
    public void onReady() {
    }

    public static final class Result {
        private final String source;
        private final String target;

        public Result(String source, String target) {
            this.source = source;
            this.target = target;
        }

        public String getSource() {
            return source;
        }

        public String getTarget() {
            return target;
        }
    }
}
