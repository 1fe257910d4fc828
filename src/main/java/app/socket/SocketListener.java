/*
 * Receives the OkHttp WebSocket callbacks for one RealtimeSocket and turns them into calls on that
 * socket's state and helpers. onOpen sends a JSON setup message that includes the language, then,
 * under the socket's lock, flushes chunks queued before the connection opened and any pending
 * close, and finally calls the listener's onReady or reports an error. onClosed and onFailure
 * clear the ready flag and count down the open latch, reporting an error only when neither the
 * closed flag nor the started flag is set. Incoming binary and text frames go straight to
 * RealtimeSocket.
 */
package app.socket;

import android.util.Log;

import okio.ByteString;

import kotlin.Result;
import kotlin.ResultKt;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class SocketListener extends WebSocketListener {
    final String language;
    final RealtimeSocket socket;

    SocketListener(String language, RealtimeSocket socket) {
        super();
        this.language = language;
        this.socket = socket;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        Intrinsics.checkNotNullParameter(webSocket, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(reason, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing ready and counting down the latch happen first and unconditionally, so whatever
        // waits on the latch gets its count even when no error is reported.
        RealtimeSocket.setReady(socket, false);
        RealtimeSocket.getOpenLatch(socket).countDown();
        if (!RealtimeSocket.isClosedFlag(socket) && !RealtimeSocket.getStarted(socket).get()) {
            RealtimeSocket.reportError(socket, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        String errorBody = "";
        Intrinsics.checkNotNullParameter(webSocket, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(t, StringDecoder.decode(new byte[]{}, new byte[]{}));
        RealtimeSocket.setReady(socket, false);
        RealtimeSocket.getOpenLatch(socket).countDown();
        if (!RealtimeSocket.isClosedFlag(socket) && !RealtimeSocket.getStarted(socket).get()) {
            Object bodyResult;
            // Reading the body follows Kotlin's runCatching: a throw from string() becomes a
            // Result.Failure instead of escaping the callback, and errorBody stays "". A null
            // response or body also gives "".
            try {
                ResponseBody body;
                String bodyText;
                if (response != null && (body = response.body()) != null) {
                    bodyText = body.string();
                } else {
                    bodyText = null;
                }
                bodyResult = bodyText == null ? "" : bodyText;
            } catch (Throwable throwable) {
                bodyResult = ResultKt.createFailure(throwable);
            }
            if (!(bodyResult instanceof Result.Failure)) {
                errorBody = (String) bodyResult;
            }
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? Integer.valueOf(response.code()) : null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorBody, t);
            // Example: a failure with no HTTP response passes null and "" here. isRetryableFor
            // then chooses between a fixed message and the one classifyErrorFor derives from the
            // same code and body.
            if (RealtimeSocket.isRetryableFor(socket, response != null ? Integer.valueOf(response.code()) : null, errorBody)) {
                RealtimeSocket.reportError(socket, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                RealtimeSocket.reportError(socket, RealtimeSocket.classifyErrorFor(socket, response != null ? Integer.valueOf(response.code()) : null, errorBody));
            }
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        Intrinsics.checkNotNullParameter(webSocket, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(bytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Binary frames are copied into a byte array and handed to onFrame.
        RealtimeSocket.onFrame(socket, bytes.toByteArray());
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        Intrinsics.checkNotNullParameter(webSocket, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Text frames go out together with the socket's close-sent flag, read when the frame
        // arrives.
        RealtimeSocket.onText(socket, text, RealtimeSocket.isCloseSent(socket));
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Intrinsics.checkNotNullParameter(webSocket, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject setupMessage;
        try {
            // The message has three nested objects. The first holds one string ending in a random
            // UUID, so each connection sends a distinct value. The second holds two strings, the
            // numbers 16000, 16 and 1, and the language. The third holds one string and four true
            // flags.
            setupMessage = new JSONObject()
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + UUID.randomUUID()))
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject()
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), 16000)
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), 16)
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), language))
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject()
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
        } catch (JSONException e) {
            // put declares the checked JSONException. sneakyThrow rethrows it unchanged, and the
            // throw tells the compiler that setupMessage is assigned on every path that continues.
            throw sneakyThrow(e);
        }

        // Stays false unless the setup frame and every queued chunk are sent and any requested
        // close also goes out.
        boolean flushSuccess = false;
        Object lock = RealtimeSocket.getLock(socket);
        // Holding the lock while setting ready and draining means no other code that takes the
        // same lock can run between those steps.
        synchronized (lock) {
            // With the closed flag set, nothing is sent and the method ends by reporting an error.
            if (!RealtimeSocket.isClosedFlag(socket)) {
                String payload = setupMessage.toString();
                Intrinsics.checkNotNullExpressionValue(payload, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Charset charset = StandardCharsets.UTF_8;
                Intrinsics.checkNotNullExpressionValue(charset, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (payload == null) {
                    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                byte[] payloadBytes = payload.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(payloadBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The setup frame must succeed before ready is set. If it fails, the queue is left
                // untouched and an error is reported.
                if (RealtimeSocket.trySendFrame(socket, webSocket, 0x1, 0x0, 0x1, payloadBytes)) {
                    RealtimeSocket.setReady(socket, true);
                    // Flush queued audio, then the pending close request if one was made
                    while (true) {
                        if (RealtimeSocket.getPending(socket).isEmpty()) {
                            if (!RealtimeSocket.isClosing(socket) || RealtimeSocket.trySendClose(socket, webSocket)) {
                                flushSuccess = true;
                            }
                            break;
                        }
                        // A chunk is removed before it is sent, so a failed send drops it and
                        // stops the flush. Example: with three chunks queued and the second send
                        // failing, one chunk stays queued.
                        byte[] chunk = RealtimeSocket.getPending(socket).removeFirst();
                        Intrinsics.checkNotNullExpressionValue(chunk, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!RealtimeSocket.trySend(socket, webSocket, chunk)) {
                            break;
                        }
                    }
                }
            }
        }
        RealtimeSocket.getOpenLatch(socket).countDown();
        // onReady runs after the lock is released, so listener code does not hold it.
        if (flushSuccess) {
            RealtimeSocket.getListener(socket).onReady();
        } else {
            RealtimeSocket.reportError(socket, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is never checked, so the checked exception
        // propagates as is. The declared RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
