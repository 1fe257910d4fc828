/*
 * Builds a JSON body from an image string and a command name, signs it with a keyed MAC chain tied
 * to the date, posts it and hands the first result text to a callback. post starts a worker thread
 * that runs runRequest, which calls sendSignedRequest. That method hashes the body, builds a
 * canonical request and a string to sign over the sorted query, derives a per-date key with
 * deriveKey and sends the signature in request headers. percentEncode, sha256Hex and toHex supply
 * the text forms, and every secret and table is a static field filled once by the static
 * initializer.
 */
package app.signing;

import android.util.Log;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.translate2.TranslationClient;

public final class SignedRequest {
    private static final String logTag;
    private static final String salt;
    private static final String secretPrefix;
    private static final String clientId;
    private static final String firstKey;
    private static final String secondKey;
    private static final String reserved;
    private static final String hexUpper;
    private static final String hexLower;
    /**
     * Static fields are initialized in textual order, so INSTANCE is built before the static block
     * assigns the strings and the bit set. This only works because the empty constructor reads
     * none of them.
     */
    public static final SignedRequest INSTANCE = new SignedRequest();
    /**
     * Indexed by byte value 0 to 255; a set bit means percentEncode copies that byte unchanged.
     */
    private static final BitSet UNRESERVED_CHARS;

    private SignedRequest() {
    }

    /**
     * Static bridge that QueryEntryFormatter uses to reach the private encoder on the given
     * instance.
     */
    public static final String encode(SignedRequest signedRequest, String string) {
        return signedRequest.percentEncode(string);
    }

    /**
     * Encodes the UTF-8 bytes of the value rather than its chars, so one non-ASCII character
     * becomes several escapes. The builder capacity is the char count and serves only as a size
     * hint.
     */
    private final String percentEncode(String value) {
        StringBuilder builder = new StringBuilder(value.length());
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(charset, StringDecoder.decode(new byte[]{}, new byte[]{}));
        byte[] bytes = value.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (byte by : bytes) {
            char c;
            // Masking with 0xFF maps the signed byte to 0 to 255. Without it, bytes above 127
            // would be negative and would index the bit set and the hex table wrongly.
            int n = by & 0xFF;
            if (UNRESERVED_CHARS.get(n)) {
                c = (char) n;
            } else if (n == 32) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            } else {
                // Other bytes become '%' plus two hexUpper chars, high nibble first. For byte
                // 0xC3, n = 195, so the indexes are 195 >> 4 = 12 and 195 & 0xF = 3.
                builder.append('%');
                builder.append(hexUpper.charAt(n >> 4));
                c = hexUpper.charAt(n & 0xF);
            }
            builder.append(c);
        }
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    /**
     * Computes a MAC over the UTF-8 bytes of data using the raw key bytes. The algorithm names
     * given to Mac.getInstance and to SecretKeySpec come from fixed strings.
     */
    private final byte[] hmacSha256(byte[] key, String data) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mac.init(new SecretKeySpec(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(charset, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String string = data;
        if (string == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        byte[] bytes = string.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        byte[] digest = mac.doFinal(bytes);
        Intrinsics.checkNotNullExpressionValue(digest, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return digest;
    }

    /**
     * Signs the query and body, posts the body and returns the response text of a 200 response, else null.
     */
    private final String sendSignedRequest(String action, String timestamp, byte[] body) throws IOException, InvalidKeyException, NoSuchAlgorithmException, JSONException {
        // For one fixed action value, no network call is made: the body goes to
        // TranslationClient.parseResponse and that result is returned directly.
        if (Intrinsics.areEqual(action, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return TranslationClient.INSTANCE.parseResponse(body);
        }
        // The body hash is computed once and reused in the canonical request and in a header, so
        // both carry the same value.
        String bodyHash = this.sha256Hex(body);
        DateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // One timestamp is taken per request and shared by the canonical request, the string to
        // sign and a header.
        String dateTime = format.format(new Date());
        Intrinsics.checkNotNullExpressionValue(dateTime, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The first eight characters of the formatted time serve as the date for the credential
        // scope and for key derivation. A pattern yielding fewer than eight characters would make
        // substring throw.
        String date = dateTime.substring(0, 8);
        Intrinsics.checkNotNullExpressionValue(date, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The TreeMap keeps the two parameters sorted by key. The joined query string therefore
        // has one fixed order, used both in the signed text and in the URL.
        TreeMap<String, String> query = new TreeMap<>();
        query.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        query.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        Set<Map.Entry<String, String>> entries = query.entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A limit of -1 means no truncation, so the "..." marker never appears;
        // QueryEntryFormatter renders each entry.
        String queryString = CollectionsKt.joinToString(entries, StringDecoder.decode(new byte[]{}, new byte[]{}), "", "", -1, "...", QueryEntryFormatter.INSTANCE);
        String signedHeaders = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The canonical request places the encoded query, the body hash, the timestamp, the signed
        // header list and the body hash again between fixed separators. Any change in content or
        // order here changes the signature.
        String canonicalRequest = StringDecoder.decode(new byte[]{}, new byte[]{}) + queryString
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyHash
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + dateTime + "\n\n" + signedHeaders + "\n" + bodyHash;
        String credentialScope = date + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The string to sign is a fixed prefix, the timestamp, the credential scope and the digest
        // of the canonical request, each on its own line.
        StringBuilder stringBuilder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(dateTime).append('\n').append(credentialScope).append('\n');
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(charset, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (canonicalRequest == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        byte[] bytes = canonicalRequest.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String stringToSign = stringBuilder.append(this.sha256Hex(bytes)).toString();
        // Signs with a key derived from the same date used in the scope, then hex-encodes the MAC.
        String hex = this.toHex(this.hmacSha256(this.deriveKey(date), stringToSign));
        // The URL reuses the exact queryString that was signed.
        URLConnection urlConnection = new URL(StringDecoder.decode(new byte[]{}, new byte[]{}) + queryString).openConnection();
        if (urlConnection == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        try {
            // Timeouts are in milliseconds: 15 s to connect and 20 s to read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            connection.setDoOutput(true);
            // The headers carry the client id, the same timestamp and body hash that were signed,
            // a fixed value, and an authorization value built from the scope, the signed header
            // list and the hex signature.
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), clientId);
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), dateTime);
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), bodyHash);
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + credentialScope + StringDecoder.decode(new byte[]{}, new byte[]{}) + signedHeaders
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + hex);
            // closeFinally closes the output stream on both paths; on failure the original
            // throwable is rethrown after closing.
            OutputStream outputStream = connection.getOutputStream();
            try {
                outputStream.write(body);
            } catch (Throwable throwable) {
                CloseableKt.closeFinally(outputStream, throwable);
                throw throwable;
            }
            CloseableKt.closeFinally(outputStream, null);
            int responseCode = connection.getResponseCode();
            // A non-200 response is read from the error stream so its body is still drained.
            // getErrorStream can return null, which leaves the response null.
            InputStream inputStream = responseCode == 200 ? connection.getInputStream() : connection.getErrorStream();
            String response;
            if (inputStream == null) {
                response = null;
            } else {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                    try {
                        response = TextStreamsKt.readText(reader);
                    } catch (Throwable throwable) {
                        CloseableKt.closeFinally(reader, throwable);
                        throw throwable;
                    }
                    CloseableKt.closeFinally(reader, null);
                } catch (Throwable throwable) {
                    CloseableKt.closeFinally(inputStream, throwable);
                    throw throwable;
                }
                CloseableKt.closeFinally(inputStream, null);
            }
            // A null response becomes an empty string, and only code 200 sets result. Any other
            // code logs the action and the code, and the method returns null.
            String result = null;
            if (response == null) {
                response = "";
            }
            if (responseCode != 200) {
                Log.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + action
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseCode);
            } else {
                result = response;
            }
            return result;
        } finally {
            // Runs after the return or any exception, so the connection is released on every path
            // out of the try.
            connection.disconnect();
        }
    }

    /**
     * Hashes the data with a MessageDigest whose algorithm is named by a fixed string, then
     * returns the digest as hex text via toHex.
     */
    private final String sha256Hex(byte[] data) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).digest(data);
        Intrinsics.checkNotNullExpressionValue(digest, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this.toHex(digest);
    }

    /**
     * Derives the signing key for the given date by chaining HMACs over the secret.
     */
    private final byte[] deriveKey(String date) throws InvalidKeyException, NoSuchAlgorithmException {
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(charset, StringDecoder.decode(new byte[]{}, new byte[]{}));
        byte[] secretBytes = secretPrefix.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(secretBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Chains four MACs, each using the previous output as the key. The steps are: the secret
        // with the date, then secondKey, then firstKey, then a fixed string. Swapping steps or
        // changing the date yields a different key.
        return this.hmacSha256(this.hmacSha256(this.hmacSha256(this.hmacSha256(secretBytes, date), secondKey), firstKey), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes two hexLower chars per byte, high nibble first, so the output is twice the byte
     * count. For example, byte 0x0F gives indexes 0 and 15.
     */
    private final String toHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for (byte by : bytes) {
            int value = by & 0xFF;
            stringBuilder.append(hexLower.charAt(value >> 4));
            stringBuilder.append(hexLower.charAt(value & 0xF));
        }
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    /**
     * Runs on the worker thread. Any throwable from building the JSON, signing, I/O or parsing
     * becomes a failure result, which is logged and reported to the callback as null.
     */
    private static final void runRequest(ResultCallback resultCallback, String image, String commandName) {
        Intrinsics.checkNotNullParameter(resultCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(image, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(commandName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        SignedRequest signedRequest = INSTANCE;
        Object result;
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), image);
            // The command name is trimmed and wrapped in a one-element array.
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray().put(StringsKt.trim(commandName).toString()));
            String action = StringDecoder.decode(new byte[]{}, new byte[]{});
            String param = StringDecoder.decode(new byte[]{}, new byte[]{});
            String json = requestBody.toString();
            Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (json == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            byte[] bytes = json.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // action and param are fixed strings; param fills the second query slot, which
            // sendSignedRequest calls timestamp.
            String response = signedRequest.sendSignedRequest(action, param, bytes);
            String text;
            JSONArray array;
            JSONObject first;
            // The result becomes null if any piece is missing or blank: no response, no array
            // under the key, no first element, or empty text. optString returns an empty string
            // rather than null for a missing key, so isBlank is what catches that case. Non-JSON
            // text makes the JSONObject constructor throw, and the catch below handles it.
            if (response == null || StringsKt.isBlank(response)
                    || (array = new JSONObject(response).optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}))) == null
                    || (first = array.optJSONObject(0)) == null
                    || (text = first.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))) == null
                    || StringsKt.isBlank(text)) {
                text = null;
            }
            result = text;
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        // Unwraps a failure so its exception can be logged; a failure value reaches the callback
        // as null.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            Log.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), error);
        }
        // The callback is called once per request, on the worker thread rather than on the
        // caller's thread.
        resultCallback.onResult((String) (result instanceof Result.Failure ? null : result));
    }

    /**
     * Returns at once. Each call starts a new, unpooled thread, so concurrent calls run in
     * parallel with no limit.
     */
    public final void post(String commandName, String image, ResultCallback resultCallback) {
        Intrinsics.checkNotNullParameter(commandName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(image, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(resultCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        new Thread(() -> runRequest(resultCallback, image, commandName)).start();
    }

    static {
        // The strings, including the secret and both hex tables, are decoded once at class
        // initialization.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        salt = StringDecoder.decode(new byte[]{}, new byte[]{});
        secretPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        clientId = StringDecoder.decode(new byte[]{}, new byte[]{});
        firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        reserved = StringDecoder.decode(new byte[]{}, new byte[]{});
        hexUpper = StringDecoder.decode(new byte[]{}, new byte[]{});
        hexLower = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Characters left as they are by percent-encoding: a-z, A-Z, 0-9, '-', '_', '.', '~'
        BitSet bitSet = new BitSet(256);
        int lower = 97;
        // The loop test compares the old value before incrementing, so 122 itself is set and the
        // range is inclusive. The next two loops cover 65 to 90 and 48 to 57 the same way.
        do {
            bitSet.set(lower);
        } while (lower++ != 122);
        int upper = 65;
        do {
            bitSet.set(upper);
        } while (upper++ != 90);
        int digit = 48;
        do {
            bitSet.set(digit);
        } while (digit++ != 57);
        bitSet.set(45);
        bitSet.set(95);
        bitSet.set(46);
        bitSet.set(126);
        UNRESERVED_CHARS = bitSet;
    }

    /**
     * Receives the extracted text, or null for a failed request, a non-200 reply or an empty
     * result.
     */
    public static interface ResultCallback {
        public void onResult(String result);
    }
}
