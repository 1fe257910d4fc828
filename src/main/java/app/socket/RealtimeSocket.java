/*
 * Streams audio over an OkHttp WebSocket using binary frames made of a header, a 4-byte big-endian
 * length and a gzip body, and turns the server's replies into Callback events. A caller runs
 * awaitOpen, which calls connect, then feeds chunks through send; chunks wait in pending until
 * ready is set. The caller ends with close, which sends the final frame, or with shutdown, which
 * drops everything. Incoming bytes pass through handleFrame, decompress and handleText, and the
 * first accepted final text goes to onResult and then to TranslationClient, whose reply arrives as
 * a second onResult. A static deadline shared by all instances spaces out connections, and
 * errorReported limits onFailed to one call per instance.
 */
package app.socket;

import android.os.SystemClock;
import android.util.Log;

import okio.ByteString;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringDecoder;

import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;

import kotlin.ranges.RangesKt;

import app.translate2.TranslationClient;

import kotlin.jvm.functions.Function1;

public final class RealtimeSocket {

    /**
     * onResult can fire twice for one reply: first with an empty translation, then with the
     * translated text. Blank text gives a single call with two empty strings.
     */
    public interface Callback {
        void onResult(String chinese, String translation);

        void onFailed(String message);

        void onReady();
    }

    @Deprecated
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String apiKey;
    private final String appName;
    private final Callback listener;
    /**
     * Guards webSocket, pending and the checks in send and close, so a chunk and the final frame
     * are not written concurrently from those two methods.
     */
    private final Object lock;
    private final String sessionId;
    /**
     * Audio chunks held while the socket is not ready. send caps the queue at 120 entries and
     * evicts the oldest first.
     */
    private final ArrayDeque<byte[]> pending;
    /**
     * Count of one. connect and shutdown release it on their early exits, and getOpenLatch exposes
     * it to other code; awaitOpen blocks on it.
     */
    private final CountDownLatch openLatch;
    /**
     * Set by the first final reply that handleText accepts, so every later reply is ignored.
     */
    private final AtomicBoolean started;
    /**
     * Lets onFailed fire at most once per instance.
     */
    private final AtomicBoolean errorReported;
    private WebSocket webSocket;
    private volatile boolean ready;
    /**
     * closing means close was requested, closed means shutdown ran and callbacks are suppressed,
     * and closeSent means sendClose has written the final frame.
     */
    private volatile boolean closing;
    private volatile boolean closed;
    private volatile boolean closeSent;
    @Deprecated
    private static final String url = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Deprecated
    private static final Object rateLock = new Object();
    @Deprecated
    private static final Lazy<OkHttpClient> clientLazy = LazyKt.lazy(ClientProvider.INSTANCE);
    private static final ClientHolder clientHolder = new ClientHolder(null);
    @Deprecated
    private static long blockedUntil;

    /**
     * Compresses data in memory. Any IOException is rethrown unchecked through sneakyThrow.
     */
    private final byte[] gzip(byte[] data) {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            OutputStream gzip = new GZIPOutputStream(output);
            try {
                gzip.write(data);
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    CloseableKt.closeFinally(gzip, throwable);
                }
            }
            // Closing the stream flushes the deflater and writes the gzip trailer, so reading the
            // buffer before this would give a truncated stream.
            CloseableKt.closeFinally(gzip, null);
            byte[] byteArray = output.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return byteArray;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decides whether a server error is transient. Code 429 qualifies, as do codes whose decimal
     * text starts with a fixed prefix and any lower-cased detail containing one of eight phrases.
     * A null detail throws NullPointerException even for 429, because the null check comes first.
     */
    private final boolean isRetryable(Integer code, String detail) {
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (detail != null) {
            // Locale.ROOT keeps case folding independent of the device language.
            String message = detail.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code != null && code.intValue() == 429) {
                return true;
            }
            if (code != null && StringsKt.startsWith(code.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                return true;
            }
            if (StringsKt.contains(message, StringDecoder.decode(new byte[]{}, new byte[]{}), false) || StringsKt.contains(message, StringDecoder.decode(new byte[]{}, new byte[]{}), false) || StringsKt.contains(message, StringDecoder.decode(new byte[]{}, new byte[]{}), false) || StringsKt.contains(message, StringDecoder.decode(new byte[]{}, new byte[]{}), false) || StringsKt.contains(message, StringDecoder.decode(new byte[]{}, new byte[]{}), false) || StringsKt.contains(message, StringDecoder.decode(new byte[]{}, new byte[]{}), false) || StringsKt.contains(message, StringDecoder.decode(new byte[]{}, new byte[]{}), false) || StringsKt.contains(message, StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                return true;
            }
            return false;
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Moves the shared deadline to 1200 ms from now unless it is already later. For example, a
     * deadline of now+3000 stays, while now+200 becomes now+1200.
     */
    private final void extendBlock() {
        synchronized (rateLock) {
            long until = SystemClock.elapsedRealtime() + 1200L;
            if (until > blockedUntil) {
                blockedUntil = until;
            }
        }
    }

    /**
     * Parses one binary server frame. The low nibble of byte 0 gives the header length in 4-byte
     * units, so 0x11 means 4 bytes. The high nibble of byte 1 selects text (9) or error (15), its
     * low nibble carries flags, and the low nibble of byte 2 gives the compression. Frames under 4
     * bytes and other kinds are ignored.
     */
    private final void handleFrame(byte[] data) {
        if (data.length < 4) {
            return;
        }
        int headerSize = (data[0] & 15) * 4;
        int messageTypeSpecificFlags = (data[1] >>> 4) & 15;
        int serializationCompression = data[1] & 15;
        int compression = data[2] & 15;
        if (messageTypeSpecificFlags == 9) {
            int offset = headerSize;
            Integer sequence = null;
            // Flag bit 0 means a 4-byte sequence number sits before the length prefix. A frame too
            // short to hold it is dropped.
            if ((serializationCompression & 1) != 0) {
                if (offset + 4 > data.length) {
                    return;
                }
                sequence = Integer.valueOf(readInt(data, offset));
                offset += 4;
            }
            byte[] payload = readPayload(data, offset);
            if (payload == null) {
                return;
            }
            byte[] decompress = decompress(payload, compression);
            if (decompress == null) {
                return;
            }
            // Text counts as final when flag bit 1 is set, when the sequence is negative, or when
            // no sequence came after our final frame went out. For example, flags 3 with sequence
            // -2 is final, while flags 1 with sequence 5 is not; error replies are still reported
            // either way.
            boolean allowToken = (serializationCompression & 2) != 0 || (sequence != null && sequence.intValue() < 0) || (this.closeSent && sequence == null);
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleText(new String(decompress, charset), allowToken);
        } else if (messageTypeSpecificFlags == 15) {
            // An error frame must hold a 4-byte code after the header; otherwise a generic failure
            // is reported instead.
            if (headerSize + 4 > data.length) {
                reportErrorOnce(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            int code = readInt(data, headerSize);
            byte[] payload2 = readPayload(data, headerSize + 4);
            String text = null;
            if (payload2 != null) {
                byte[] decompressed = decompress(payload2, compression);
                if (decompressed != null) {
                    Charset charset = StandardCharsets.UTF_8;
                    Intrinsics.checkNotNullExpressionValue(charset, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    text = new String(decompressed, charset);
                }
            }
            // A missing or undecodable payload leaves detail as "", so isRetryable and
            // resolveError always get a non-null string here.
            String detail = text != null ? text : "";
            Log.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + detail);
            String message;
            // Transient errors map to one fixed message, and other errors are worded by
            // resolveError. Only the first report reaches the listener.
            if (isRetryable(Integer.valueOf(code), detail)) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                message = resolveError(code, detail);
            }
            reportErrorOnce(message);
        }
    }

    /**
     * Interprets a JSON reply. A nonzero code is reported as an error. Otherwise, only when
     * allowToken is true, it extracts the nested text, tears down the socket, reports the text and
     * requests a translation. Any exception, including a JSON parse failure, is caught, logged and
     * reported once.
     */
    private final void handleText(String text, boolean allowToken) {
        Object result;
        try {
            JSONObject root = new JSONObject(text);
            byte[] encodedKey = {-47, -73, 32, 71};
            // optInt gives 0 when the key is missing or not numeric, so such replies count as
            // success.
            int code = root.optInt(StringDecoder.decode(encodedKey, new byte[]{}));
            if (code != 0) {
                Log.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
                String message = root.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Falls back to a second key when the first is blank. If both are blank, the raw
                // JSON text stays as the detail.
                if (StringsKt.isBlank(message)) {
                    message = root.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (!StringsKt.isBlank(message)) {
                    text = message;
                }
                Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
                String userMessage;
                if (isRetryable(Integer.valueOf(code), text)) {
                    userMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    userMessage = resolveError(code, text);
                }
                reportErrorOnce(userMessage);
                return;
            }
            // Non-final replies stop here and leave started untouched.
            if (!allowToken) {
                return;
            }
            JSONObject tokenInfo = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String token = tokenInfo != null ? tokenInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
            final String original = StringsKt.trim(token == null ? "" : token).toString();
            // Only the first final reply passes; later ones, including any that arrive before the
            // socket finishes closing, are dropped.
            if (!this.started.compareAndSet(false, true)) {
                return;
            }
            // The socket is closed once a result is in hand, but closed stays false so the
            // translation callback can still deliver.
            resetSocket();
            if (original.length() == 0) {
                this.listener.onResult("", "");
                return;
            }
            this.listener.onResult(original, "");

            // Adapts the one-argument Kotlin function that translateAsync takes. It captures
            // original and checks closed only when the reply arrives, so a shutdown in between
            // suppresses the second onResult. A null translation becomes "".
            final class TranslationCallback extends Lambda<Unit> implements Function1<String, Unit> {
                TranslationCallback() {
                    super(1);
                }

                public final void deliver(String translation) {
                    if (!RealtimeSocket.this.closed) {
                        RealtimeSocket.this.listener.onResult(original, translation == null ? "" : translation);
                    }
                }

                @Override
                public Unit invoke(String translation) {
                    deliver(translation);
                    return Unit.INSTANCE;
                }
            }
            TranslationClient.INSTANCE.translateAsync(original, this.appName, this.apiKey, new TranslationCallback());
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        // result holds Unit on success or a Result.Failure wrapper, and only the failure case is
        // logged and reported.
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            Log.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), failure);
            reportErrorOnce(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads four bytes big-endian; masking with 255 stops sign extension, so bytes 00 00 01 FF
     * give 511. The caller must ensure pos+3 is inside the array.
     */
    private final int readInt(byte[] data, int pos) {
        return ((data[pos] & 255) << 24) | ((data[pos + 1] & 255) << 16) | ((data[pos + 2] & 255) << 8) | (data[pos + 3] & 255);
    }

    /**
     * Reads a length-prefixed block at pos and returns a copy of the bytes after the 4-byte
     * length, or null when the prefix or the declared length does not fit. For example, at pos 4
     * in a 12-byte frame, length 4 returns bytes 8 to 11, while length 5 returns null.
     */
    private final byte[] readPayload(byte[] data, int pos) {
        if (pos < 0 || pos + 4 > data.length) {
            return null;
        }
        int length = readInt(data, pos);
        int start = pos + 4;
        if (length < 0 || start + length > data.length) {
            return null;
        }
        return ArraysKt.copyOfRange(data, start, start + length);
    }

    /**
     * Words a non-retryable error for the user. The first phrase check wins, then 401, 403 or any
     * of four phrases, else a default message. A null detail throws NullPointerException.
     */
    private final String resolveError(int code, String detail) {
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (detail != null) {
            String message = detail.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (StringsKt.contains(message, StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (code == 401 || code == 403 || StringsKt.contains(message, StringDecoder.decode(new byte[]{}, new byte[]{}), false) || StringsKt.contains(message, StringDecoder.decode(new byte[]{}, new byte[]{}), false) || StringsKt.contains(message, StringDecoder.decode(new byte[]{}, new byte[]{}), false) || StringsKt.contains(message, StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Narrower variant of resolveError taking a nullable code: one phrase check, then 401 or 403,
     * else a default. Outside code reaches it through classifyErrorFor.
     */
    private final String classifyError(Integer code, String detail) {
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (detail != null) {
            String message = detail.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (StringsKt.contains(message, StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (code != null && (code.intValue() == 401 || code.intValue() == 403)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns data unchanged unless compression is 1, in which case it inflates the gzip stream in
     * full. A corrupt stream or any other failure yields null, and the caller then drops the
     * frame.
     */
    private final byte[] decompress(byte[] data, int compression) {
        Object result;
        try {
            if (compression == 1) {
                GZIPInputStream stream = new GZIPInputStream(new ByteArrayInputStream(data));
                try {
                    data = ByteStreamsKt.readBytes(stream);
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } finally {
                        CloseableKt.closeFinally(stream, throwable);
                    }
                }
                CloseableKt.closeFinally(stream, null);
            }
            result = data;
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        return (byte[]) (!(result instanceof Result.Failure) ? result : null);
    }

    /**
     * Audio goes out as message type 2 with no flags and no serialization bits.
     */
    private final boolean sendData(WebSocket socket, byte[] payload) {
        return writeFrame(socket, 2, 0, 0, payload);
    }

    /**
     * Writes the final frame once: type 2, flag 2 and an empty body. closeSent is set before the
     * write, so a failed send is not retried, and later calls return true without sending.
     */
    private final boolean sendClose(WebSocket socket) {
        if (this.closeSent) {
            return true;
        }
        this.closeSent = true;
        return writeFrame(socket, 2, 2, 0, new byte[0]);
    }

    /**
     * Builds a 4-byte header, a 4-byte length and a gzip body. Byte 0 (0x11) declares a 4-byte
     * header, and the low nibble 1 of byte 2 marks gzip, matching what decompress reads. A 30-byte
     * compressed body gives a 38-byte frame with length field 0000001E. Returns the result of
     * WebSocket.send, which is false once the socket is closing or its outgoing queue is full.
     */
    private final boolean writeFrame(WebSocket socket, int messageType, int messageFlags, int serialization, byte[] content) {
        byte[] compressed = gzip(content);
        byte[] frame = new byte[(compressed.length + 8)];
        frame[0] = (byte) 17;
        frame[1] = (byte) ((messageType << 4) | messageFlags);
        frame[2] = (byte) ((serialization << 4) | 1);
        frame[3] = 0;
        writeInt(frame, 4, compressed.length);
        ArraysKt.copyInto(compressed, frame, 8, 0, compressed.length);
        return socket.send(ByteString.Companion.of(Arrays.copyOf(frame, frame.length)));
    }

    /**
     * Big-endian counterpart of readInt; each byte cast keeps the low 8 bits of the shifted value.
     */
    private final void writeInt(byte[] target, int pos, int value) {
        target[pos] = (byte) (value >>> 24);
        target[pos + 1] = (byte) (value >>> 16);
        target[pos + 2] = (byte) (value >>> 8);
        target[pos + 3] = (byte) value;
    }

    /**
     * Drops the report after shutdown and lets only the first caller through.
     */
    private final void reportErrorOnce(String message) {
        if (!this.closed && this.errorReported.compareAndSet(false, true)) {
            this.listener.onFailed(message);
        }
    }

    /**
     * Final teardown. Under the lock it marks closed, drops buffered audio and detaches the
     * socket. It then releases openLatch so a blocked awaitOpen returns without waiting out its
     * timeout, and closes the socket outside the lock. From then on reportErrorOnce and the
     * translation callback deliver nothing.
     */
    public final void shutdown() {
        WebSocket socket;
        synchronized (this.lock) {
            this.closed = true;
            this.ready = false;
            this.pending.clear();
            socket = this.webSocket;
            this.webSocket = null;
        }
        this.openLatch.countDown();
        closeSocket(socket, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Like shutdown, but leaves closed false and pending untouched; it runs once a final result
     * has arrived.
     */
    private final void resetSocket() {
        WebSocket socket;
        synchronized (this.lock) {
            this.ready = false;
            socket = this.webSocket;
            this.webSocket = null;
        }
        closeSocket(socket, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends normal closure code 1000. When close returns false because the socket is already
     * closing or closed, cancel forces it down. extendBlock runs first, so the next connect from
     * any instance waits.
     */
    private final void closeSocket(WebSocket socket, String reason) {
        if (socket == null) {
            return;
        }
        extendBlock();
        if (!socket.close(1000, reason)) {
            socket.cancel();
        }
    }

    /**
     * Sleeps until the shared deadline passes and reserves a 1000 ms slot after it for the next
     * caller. A deadline of now+400 means a 400 ms sleep and a new deadline of now+1400; a
     * deadline already past means no sleep and now+1000. The sleep runs outside rateLock, so
     * concurrent callers queue one slot behind each other.
     */
    private final void waitForBackoff() {
        long wait;
        synchronized (rateLock) {
            long now = SystemClock.elapsedRealtime();
            wait = RangesKt.coerceAtLeast(blockedUntil - now, 0L);
            blockedUntil = now + wait + 1000L;
        }
        if (wait > 0L) {
            SystemClock.sleep(wait);
        }
    }

    /**
     * The code from toLanguageCode must be non-null, or the attempt ends with a failure. Each
     * early return releases the latch so awaitOpen is not held for its full timeout. closed is
     * rechecked after the backoff because shutdown may run during the sleep. sessionId goes out as
     * a request header.
     */
    public final void connect() {
        String code = TranslationClient.INSTANCE.toLanguageCode(this.apiKey);
        if (code == null) {
            this.openLatch.countDown();
            reportErrorOnce(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        waitForBackoff();
        if (this.closed) {
            this.openLatch.countDown();
            return;
        }
        Request request = new Request.Builder().url(url)
                .header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .header(StringDecoder.decode(new byte[]{}, new byte[]{}), this.sessionId).build();
        this.webSocket = ClientHolder.getClient(clientHolder).newWebSocket(request, new SocketListener(code, this));
    }

    /**
     * Default-argument bridge: bit 0 of mask selects the 10000 ms default.
     */
    public static boolean awaitOpen$default(RealtimeSocket realtimeSocket, long timeoutMs, int mask, Object unused) {
        return realtimeSocket.awaitOpen((mask & 1) != 0 ? 10000L : timeoutMs);
    }

    /**
     * Connects on the calling thread, backoff sleep included, then waits on the latch up to
     * timeoutMs. It returns ready, not the await result, so a timeout or a failed open yields
     * false unless ready was set. InterruptedException is rethrown unchecked.
     */
    public final boolean awaitOpen(long timeoutMs) {
        try {
            connect();
            this.openLatch.await(timeoutMs, TimeUnit.MILLISECONDS);
            return this.ready;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Empty chunks are ignored, and chunks arriving after close, shutdown or the final frame are
     * dropped silently. While not ready, a copy is queued, since the caller may reuse its array;
     * the 121st queued chunk evicts the first. When ready, the chunk is sent directly, and a
     * failed send is reported once.
     */
    public final void send(byte[] audioData) {
        Intrinsics.checkNotNullParameter(audioData, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!(audioData.length == 0)) {
            synchronized (this.lock) {
                if (!this.closed && !this.closing && !this.closeSent) {
                    WebSocket socket = this.webSocket;
                    if (!this.ready || socket == null) {
                        if (this.pending.size() >= 120) {
                            this.pending.removeFirst();
                        }
                        byte[] copy = Arrays.copyOf(audioData, audioData.length);
                        Intrinsics.checkNotNullExpressionValue(copy, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.pending.addLast(copy);
                    } else if (!sendData(socket, audioData)) {
                        reportErrorOnce(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
    }

    /**
     * Sets closing so send stops accepting audio. The final frame goes out only when the socket is
     * ready; otherwise this method just sets the flag.
     */
    public final void close() {
        synchronized (this.lock) {
            if (!this.closed && !this.closing) {
                if (!this.closeSent) {
                    this.closing = true;
                    WebSocket socket = this.webSocket;
                    if (this.ready && socket != null) {
                        sendClose(socket);
                    }
                }
            }
        }
    }

    /**
     * Static bridges exposing private members and fields to code outside this class.
     */
    public static final String classifyErrorFor(RealtimeSocket socket, Integer code, String detail) {
        return socket.classifyError(code, detail);
    }

    public static final void reportError(RealtimeSocket socket, String message) {
        socket.reportErrorOnce(message);
    }

    public static final boolean isClosedFlag(RealtimeSocket socket) {
        return socket.closed;
    }

    public static final CountDownLatch getOpenLatch(RealtimeSocket socket) {
        return socket.openLatch;
    }

    public static final boolean isClosing(RealtimeSocket socket) {
        return socket.closing;
    }

    public static final boolean isCloseSent(RealtimeSocket socket) {
        return socket.closeSent;
    }

    public static final Lazy<OkHttpClient> getClientLazy() {
        return clientLazy;
    }

    public static final Callback getListener(RealtimeSocket socket) {
        return socket.listener;
    }

    public static final ArrayDeque<byte[]> getPending(RealtimeSocket socket) {
        return socket.pending;
    }

    public static final AtomicBoolean getStarted(RealtimeSocket socket) {
        return socket.started;
    }

    public static final Object getLock(RealtimeSocket socket) {
        return socket.lock;
    }

    public static final boolean isRetryableFor(RealtimeSocket socket, Integer code, String detail) {
        return socket.isRetryable(code, detail);
    }

    public static final void onFrame(RealtimeSocket socket, byte[] data) {
        socket.handleFrame(data);
    }

    public static final void onText(RealtimeSocket socket, String text, boolean allowToken) {
        socket.handleText(text, allowToken);
    }

    /**
     * Writes straight to the given socket, skipping the lock and the state checks that send
     * applies.
     */
    public static final boolean trySend(RealtimeSocket socket, WebSocket webSocket, byte[] data) {
        return socket.sendData(webSocket, data);
    }

    public static final boolean trySendClose(RealtimeSocket socket, WebSocket webSocket) {
        return socket.sendClose(webSocket);
    }

    public static final boolean trySendFrame(RealtimeSocket socket, WebSocket webSocket, int messageType, int messageFlags, int serialization, byte[] content) {
        return socket.writeFrame(webSocket, messageType, messageFlags, serialization, content);
    }

    /**
     * awaitOpen returns this value once the latch is released.
     */
    public static final void setReady(RealtimeSocket socket, boolean ready) {
        socket.ready = ready;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives access to one OkHttpClient shared by every RealtimeSocket, built lazily by clientLazy
     * on first use.
     */
    private static final class ClientHolder {
        private ClientHolder() {
        }

        public ClientHolder(DefaultConstructorMarker marker) {
            this();
        }

        public static final OkHttpClient getClient(ClientHolder holder) {
            return holder.client();
        }

        private final OkHttpClient client() {
            return RealtimeSocket.getClientLazy().getValue();
        }
    }

    /**
     * Checks that all arguments are non-null and gives each instance a fresh random UUID as its
     * session header. The latch starts at one and both flags start false.
     */
    public RealtimeSocket(String apiKey, String appName, Callback listener) {
        Intrinsics.checkNotNullParameter(apiKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(appName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.apiKey = apiKey;
        this.appName = appName;
        this.listener = listener;
        this.lock = new Object();
        String id = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(id, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.sessionId = id;
        this.pending = new ArrayDeque<>();
        this.openLatch = new CountDownLatch(1);
        this.started = new AtomicBoolean(false);
        this.errorReported = new AtomicBoolean(false);
    }
}
