/*
 * Sends one piece of text to a remote translation endpoint as JSON over HTTP and pulls the
 * translated string out of the JSON reply. Language tags first pass through normalizeLanguage,
 * which trims, lowercases and turns '_' into '-' before mapping known tags to fixed codes.
 * toLanguageCode runs that result through a second lookup that returns null when no case matches.
 * translate does the blocking request on the calling thread and turns failures inside the exchange
 * into null after logging them; translateAsync runs it on a new thread and hands the result to a
 * callback, and parseResponse wraps it for callers holding a JSON request as bytes. Nothing is
 * written after class initialization: configuration lives in static final strings and the single
 * INSTANCE.
 */
package app.translate2;

import android.util.Log;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

import strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton: the constructor is private, callers go through INSTANCE, and every method works only
 * on locals and the static final fields.
 */
public final class TranslationClient {
    /**
     * Public, and sent as the value of a request header on every translate call.
     */
    public static final String appVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Public, and sent as the value of a second request header on every translate call.
     */
    public static final String platform = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Target of every request; translate opens a new connection to it on each call.
     */
    private static final String endpointUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Tag for the warning and error log lines written by translate.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Sole instance; the static translateAndDeliver reaches translate through it.
     */
    public static final TranslationClient INSTANCE = new TranslationClient();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private TranslationClient() {
    }

    /**
     * Maps a language code to a fixed code, or returns null when it matches none of the listed
     * values. The input is first normalized with its own untrimmed lowercase form as the fallback,
     * so a blank or fallback-mapped input comes back as that lowercase text and then usually falls
     * through to null. Unlike normalizeLanguage, which passes unknown tags on as their part before
     * the first '-', this method returns null for anything unmatched.
     */
    public final String toLanguageCode(String code) {
        Locale locale = Locale.ROOT;
        // Untrimmed lowercase copy, used only as the fallback argument on the next line.
        String lowerCase = code.toLowerCase(locale);
        String normalized = normalizeLanguage(code, lowerCase);
        // The lookup is hash-then-equals: the hash picks at most one candidate string and equals
        // confirms it, so a different string with a colliding hash still returns null.
        int hashCode = normalized.hashCode();
        // The nest works like a switch: the else-if for hash 3121 sits at the very end, and each
        // deeper level pairs with an else-if further up; the innermost level handles 3886.
        if (hashCode != 3121) {
            if (hashCode != 3184) {
                if (hashCode != 3197) {
                    if (hashCode != 3201) {
                        if (hashCode != 3239) {
                            if (hashCode != 3241) {
                                if (hashCode != 3246) {
                                    if (hashCode != 3267) {
                                        if (hashCode != 3276) {
                                            if (hashCode != 3341) {
                                                if (hashCode != 3355) {
                                                    if (hashCode != 3371) {
                                                        if (hashCode != 3383) {
                                                            if (hashCode != 3428) {
                                                                if (hashCode != 3494) {
                                                                    if (hashCode != 3518) {
                                                                        if (hashCode != 3580) {
                                                                            if (hashCode != 3588) {
                                                                                if (hashCode != 3645) {
                                                                                    if (hashCode != 3651) {
                                                                                        if (hashCode != 3683) {
                                                                                            if (hashCode != 3700) {
                                                                                                if (hashCode != 3704) {
                                                                                                    if (hashCode != 3763) {
                                                                                                        if (hashCode != 3886) {
                                                                                                            // No listed code has this hash, so the input is
                                                                                                            // unsupported.
                                                                                                            return null;
                                                                                                        }
                                                                                                        // The equality check guards against hash collisions;
                                                                                                        // only the exact string is accepted.
                                                                                                        if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                                                                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                                                                        }
                                                                                                        // The hash matched but the string did not.
                                                                                                        return null;
                                                                                                    } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                                                                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                                                                    } else {
                                                                                                        return null;
                                                                                                    }
                                                                                                } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                                                                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                                                                } else {
                                                                                                    return null;
                                                                                                }
                                                                                            } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                                                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                                                            } else {
                                                                                                return null;
                                                                                            }
                                                                                        } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                                                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                                                        } else {
                                                                                            return null;
                                                                                        }
                                                                                    } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                                                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                                                    } else {
                                                                                        return null;
                                                                                    }
                                                                                } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                                                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                                                } else {
                                                                                    return null;
                                                                                }
                                                                            } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                                            } else {
                                                                                return null;
                                                                            }
                                                                        } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                                        } else {
                                                                            return null;
                                                                        }
                                                                    } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                                    } else {
                                                                        return null;
                                                                    }
                                                                } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                                } else {
                                                                    return null;
                                                                }
                                                            } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                            } else {
                                                                return null;
                                                            }
                                                        } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                        } else {
                                                            return null;
                                                        }
                                                    } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                    } else {
                                                        return null;
                                                    }
                                                } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                } else {
                                                    return null;
                                                }
                                            } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                                            } else {
                                                return null;
                                            }
                                        } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else {
                                            return null;
                                        }
                                    } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else {
                                        return null;
                                    }
                                } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else {
                                    return null;
                                }
                            } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                return null;
                            }
                        } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            return null;
                        }
                    } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        return null;
                    }
                } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    return null;
                }
            } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return null;
            }
        } else if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return null;
        }
    }

    /**
     * Runs translate on a newly created thread and passes its result, possibly null, to callback
     * on that same thread, not on the caller's thread or the main thread, so any UI work in the
     * callback must be posted back by the caller. Each call starts its own thread, with no
     * queueing or cancellation, and returning from this method says nothing about completion.
     */
    public final void translateAsync(String text, String sourceLanguage, String targetLanguage, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        // The Runnable captures the four arguments and reads them only when the thread runs.
        Thread thread = new Thread(new Runnable() {
            @Override
            public final void run() {
                translateAndDeliver(callback, text, sourceLanguage, targetLanguage);
            }
        });
        // The name lets this worker be picked out in thread dumps and logs.
        thread.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // start returns at once; the translation happens on the new thread.
        thread.start();
    }

    /**
     * Blocking call that does network I/O on the calling thread and can wait up to the connect and
     * read timeouts, so it belongs off the main thread; translateAsync arranges that. It returns
     * the translated text, or null for blank input, a non-2xx reply, a status field other than
     * 20000000, a reply without a non-blank text at the expected path, or any Throwable raised
     * inside the exchange. Non-2xx replies, bad status and thrown errors are logged; blank input
     * and a missing text are not.
     */
    public final String translate(String text, String sourceLanguage, String targetLanguage) {
        // Holds either the translated String (or null) or a kotlin Result.Failure wrapping a
        // caught Throwable; the lines after the try tell them apart with instanceof.
        Object result;
        // Blank text is rejected before any request is built or any log is written.
        if (StringsKt.isBlank(text)) {
            return null;
        }
        try {
            // Request body: one JSON object holding the normalized target language, the normalized
            // source language and a one-element array with the trimmed text. Both languages go
            // through normalizeLanguage with fixed fallbacks, so a blank language argument is
            // replaced by that fallback.
            String requestBody = new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), normalizeLanguage(targetLanguage, StringDecoder.decode(new byte[]{}, new byte[]{}))).put(StringDecoder.decode(new byte[]{}, new byte[]{}), normalizeLanguage(sourceLanguage, StringDecoder.decode(new byte[]{}, new byte[]{}))).put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray().put(StringsKt.trim(text).toString())).toString();
            // The body is sent as UTF-8 bytes.
            byte[] bytes = requestBody.getBytes(StandardCharsets.UTF_8);
            // A new connection per call. The cast below assumes an http or https URL; any other
            // scheme raises ClassCastException, which the outer catch turns into a logged null.
            URLConnection urlConnection = new URL(endpointUrl).openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
            // This inner try makes sure the finally disconnects whether the exchange succeeds or
            // throws.
            try {
                httpURLConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Timeouts are in milliseconds: 15 s to connect and 20 s for each read, so a
                // silent server ends in an exception instead of a wait without limit.
                httpURLConnection.setConnectTimeout(15000);
                httpURLConnection.setReadTimeout(20000);
                // Must be set before getOutputStream, which otherwise refuses to hand out a
                // request body stream.
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersion);
                httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), platform);
                // A fresh random UUID per request, so no two calls send the same value in this
                // header.
                httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), UUID.randomUUID().toString());
                httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Getting the output stream connects and sends the headers, so every
                // setRequestProperty must come before this line.
                OutputStream outputStream = httpURLConnection.getOutputStream();
                // Write-and-close in the shape of Kotlin's use. On a write error the stream is
                // closed with that error as primary, so a failure while closing is attached as
                // suppressed, and the original error propagates.
                try {
                    outputStream.write(bytes);
                } catch (Throwable writeError) {
                    try {
                        throw writeError;
                    } catch (Throwable rethrown) {
                        CloseableKt.closeFinally(outputStream, writeError);
                        throw rethrown;
                    }
                }
                // The normal path closes the stream, which ends the request body before the
                // response is read.
                CloseableKt.closeFinally(outputStream, null);
                // Blocks until the server answers; the code decides which stream is read and
                // whether the body is parsed.
                int responseCode = httpURLConnection.getResponseCode();
                // For non-2xx replies getInputStream would throw, so the error stream is read
                // instead. It can be null when the server sent no body, and that case is handled
                // next.
                InputStream responseStream = (200 <= responseCode && responseCode < 300) ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream();
                String responseText;
                if (responseStream == null) {
                    responseText = null;
                } else {
                    // Reads the whole body as UTF-8 into memory, with the same close-on-error
                    // pattern as the write above.
                    InputStreamReader inputStreamReader = new InputStreamReader(responseStream, StandardCharsets.UTF_8);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    try {
                        responseText = TextStreamsKt.readText(bufferedReader);
                    } catch (Throwable readError) {
                        try {
                            throw readError;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(bufferedReader, readError);
                            throw rethrown;
                        }
                    }
                    CloseableKt.closeFinally(bufferedReader, null);
                }
                // A missing body becomes an empty string, so the log line and the JSON parse below
                // never see null.
                if (responseText == null) {
                    responseText = "";
                }
                String translatedText;
                // Example: a 503 reply is logged with its code and body and yields null; its body
                // is never parsed as JSON.
                if (!(200 <= responseCode && responseCode < 300)) {
                    // The warning joins a fixed prefix, the status code, a fixed separator and the
                    // full body text.
                    Log.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + responseCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseText);
                    translatedText = null;
                } else {
                    // Throws JSONException if a 2xx body is not a JSON object, for example an
                    // empty body. The outer catch turns that into a logged null.
                    JSONObject responseJson = new JSONObject(responseText);
                    // optInt gives 0 when the field is missing or not numeric, which fails the
                    // check below.
                    int status = responseJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only the exact status 20000000 counts as success. Any other value, even with
                    // HTTP 200, is logged with the raw body and gives null.
                    if (status != 20000000) {
                        Log.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + responseText);
                        translatedText = null;
                    } else {
                        // Starts as null and is set only if every step of the path below is
                        // present.
                        translatedText = null;
                        // Each opt lookup returns null instead of throwing, so a reply missing the
                        // object, the array or its first element leaves translatedText null
                        // without any log line.
                        JSONObject data = responseJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (data != null) {
                            JSONArray items = data.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Only the first array element is used; an empty array makes
                            // optJSONObject(0) return null.
                            JSONObject firstItem = items != null ? items.optJSONObject(0) : null;
                            if (firstItem != null) {
                                // optString returns an empty string for a missing key, which the
                                // blank check then rejects.
                                String candidate = firstItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Whitespace-only text is treated as no translation.
                                if (candidate != null && !StringsKt.isBlank(candidate)) {
                                    translatedText = candidate;
                                }
                            }
                        }
                    }
                }
                // Copied out of the inner try so the finally can run before the value is examined.
                result = translatedText;
            } finally {
                // Runs on every path, including exceptions, so each call releases its connection.
                httpURLConnection.disconnect();
            }
        } catch (Throwable failure) {
            // Catches every Throwable from building the body, the I/O and the parsing, Errors
            // included, and stores it as a Result failure instead of letting it propagate.
            result = ResultKt.createFailure(failure);
        }
        // Pulls out the wrapped exception; a String or null result gives null here.
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            // Thrown failures are logged at error level with their stack trace; HTTP and status
            // failures were already logged as warnings.
            Log.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), failure);
        }
        // Every failure becomes null, so the return value alone cannot tell a network error from a
        // reply with no usable text.
        return (String) (result instanceof Result.Failure ? null : result);
    }

    /**
     * Takes a JSON request as UTF-8 bytes, translates its first text entry synchronously through
     * translate, and returns a JSON string whose one-element array holds the translated text and
     * the normalized target language. Missing fields get defaults rather than errors, and a failed
     * translation gives empty text. Bytes that are not a JSON object make the constructor throw
     * JSONException to the caller. Like translate, it blocks on network I/O.
     */
    public final String parseResponse(byte[] responseBytes) throws JSONException {
        JSONObject request = new JSONObject(new String(responseBytes, StandardCharsets.UTF_8));
        JSONArray texts = request.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first element is read and later entries are ignored. optString(0) gives an
        // empty string for an empty array, so null arises only when the key is missing or not an
        // array.
        String firstText = texts != null ? texts.optString(0) : null;
        // Example: a request without the array yields text "", so translate returns null at its
        // blank check and the reply carries an empty translation.
        String text = firstText == null ? "" : firstText;
        // The defaults apply when a key is absent; the raw value is passed on and normalized
        // inside translate.
        String targetLanguage = request.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sourceLanguage = request.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Network call on the current thread.
        String translated = translate(text, sourceLanguage, targetLanguage);
        // The language field uses an empty fallback, so a blank target is echoed as an empty
        // string.
        JSONObject entry = new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), translated == null ? "" : translated).put(StringDecoder.decode(new byte[]{}, new byte[]{}), normalizeLanguage(targetLanguage, ""));
        // The entry is wrapped in a one-element array stored under a single key of the outer
        // object.
        String response = new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray().put(entry)).toString();
        return response;
    }

    /**
     * Trims, lowercases with Locale.ROOT and replaces '_' with '-', then maps known tags to fixed
     * codes through a hash switch with equals checks. The empty string and two other specific tags
     * return fallback. Any other tag that no case matches returns the text before its first '-',
     * or the whole normalized string if it has none. For example, " AB_cd " becomes "ab-cd" and,
     * if unmatched, "ab".
     */
    private final String normalizeLanguage(String language, String fallback) {
        String trimmed = StringsKt.trim(language).toString();
        // Locale.ROOT keeps lowercasing independent of the device locale; under a Turkish locale,
        // for example, 'I' would otherwise lowercase differently.
        Locale locale = Locale.ROOT;
        String lowerCase = trimmed.toLowerCase(locale);
        // Makes the '_' and '-' spellings of a tag equal for the lookup. The false argument turns
        // off case-insensitive matching, which has no effect after lowercasing.
        String normalized = StringsKt.replace(lowerCase, '_', '-', false);
        // Each case compares the hash first and then the exact string, so a colliding string falls
        // through. break leaves the switch for the substringBefore step at the end.
        switch (normalized.hashCode()) {
            case -2011831052:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // No match: break rather than return, so the string still gets the substringBefore
                // treatment below.
                break;
            case -1603757456:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case -1409670996:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case -1335220573:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // One of the tags that maps to the caller's fallback instead of a fixed code.
                    return fallback;
                }
                break;
            case -1274559940:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case -1266394726:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case -1249385082:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case -1125640956:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case -752730191:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case -371515459:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            // Hash 0 here covers the empty string, which is what blank or whitespace-only input
            // becomes after trimming.
            case 0:
                if (normalized.equals("")) {
                    // Blank input takes the caller's fallback: translate passes a fixed default,
                    // parseResponse passes "", and toLanguageCode passes its lowercase input.
                    return fallback;
                }
                break;
            case 3121:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3201:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3241:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3246:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3276:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3355:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3371:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3383:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3398:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3428:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3431:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3588:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3651:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3700:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3704:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3763:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3886:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 101385:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 646394:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 668841:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 795414:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 844456:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 895172:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 899512:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 900349:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 1074972:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 1241380:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3005871:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Another tag that defers to the caller's fallback.
                    return fallback;
                }
                break;
            case 3558812:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 21294753:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 35518080:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 93024618:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 95407437:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 96599167:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 96599618:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 96748077:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 96748330:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 97641837:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 99995405:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 100472077:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 100829596:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 102170224:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 106936505:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 108813837:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 110273645:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 112150546:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 115814250:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 525617983:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 746330349:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 751470506:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 762837724:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 837788213:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 1043008439:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 1078076290:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 1170818184:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 1555550099:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 2112490496:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
        }
        // Unknown tags fall back to the part after the last '-'
        return StringsKt.substringBefore(normalized, '-', normalized);
    }

    /**
     * Static bridge for the Runnable in translateAsync. It calls translate on INSTANCE and hands
     * the result, null on any failure, straight to callback. An exception thrown by callback is
     * not caught here and propagates out of the thread's run method.
     */
    private static final void translateAndDeliver(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback, String text, String sourceLanguage, String targetLanguage) {
        callback.invoke(INSTANCE.translate(text, sourceLanguage, targetLanguage));
    }
}
