/*
 * Uploads a bitmap and returns the URL where it can be fetched, or an error message. upload calls
 * uploadBitmap, which calls prepareUpload. prepareUpload scales and JPEG-compresses the image,
 * fetches an upload descriptor from the BASE_URL host, and hands both to performUpload, which PUTs
 * the bytes to a host built from the descriptor with a signed header. uploadBitmap then posts the
 * resulting URL back to the backend, and upload either takes the returned URL directly or polls
 * until the status resolves. Every network call is synchronous on one shared OkHttpClient, and
 * polling sleeps, so the calling thread blocks for the whole flow.
 */
package app.upload;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Base64;
import android.util.Log;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import model.UploadOutcome;

import strings.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Uploads a bitmap to the backend and resolves the URL of the uploaded image.
 */
public final class ImageUploader {
    /**
     * Every constant here is decoded once, during class initialization. Their uses show their
     * roles: BASE_URL is passed as a bare host name, the *_PATH values are split into path
     * segments, the *_STATUS values are compared exactly against response fields, and the
     * content-type values go through MediaType.get.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String API_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String UPLOAD_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHECK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String INIT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PENDING_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SUCCESS_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXPECTED_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String UPLOAD_CONTENT_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MEDIA_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FORM_CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CLIENT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Single shared instance; the class keeps no per-call state, so one instance serves every
     * caller.
     */
    public static final ImageUploader INSTANCE = new ImageUploader();

    /**
     * One client for every request, so connections are pooled and all calls share the timeouts set
     * below.
     */
    private static final OkHttpClient HTTP_CLIENT;

    static {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        long connectTimeoutSeconds = 15L;
        long readTimeoutSeconds = 30L;
        long writeTimeoutSeconds = 30L;
        // callTimeout caps the entire call, including connecting, writing and reading, at 120
        // seconds, even when each phase stays within its own limit.
        long callTimeoutSeconds = 120L;
        TimeUnit unit = TimeUnit.SECONDS;
        HTTP_CLIENT = httpClientBuilder.connectTimeout(connectTimeoutSeconds, unit)
                .readTimeout(readTimeoutSeconds, unit)
                .writeTimeout(writeTimeoutSeconds, unit)
                .callTimeout(callTimeoutSeconds, unit)
                .build();
    }

    private ImageUploader() {
        // Singleton; use INSTANCE.
    }

    /**
     * Returns a relative object path such as "a/b/name", joined with the decoded separator. When
     * the descriptor gives no file name, a name containing the current epoch milliseconds is
     * generated instead.
     */
    private String buildUploadPath(JSONObject config) {
        // Join the configured path, folder and file name into the object path.
        String pathComponent = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String path = this.trimSlashes(pathComponent);
        String folderComponent = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String folder = this.trimSlashes(folderComponent);
        String nameComponent = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String fileName = this.trimSlashes(nameComponent);
        // A blank name (after trimming whitespace and slashes) triggers the generated name, so the
        // object path always has a final segment.
        if (StringsKt.isBlank(fileName)) {
            long timestamp = System.currentTimeMillis();
            fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Merges folder into path without repeating it. For path "a": folder "a/b" gives "a/b"
        // because it already starts with "a/", folder "a" gives "a", and folder "c" gives "a/c".
        // With an empty path the folder is used as is.
        if (folder.length() != 0) {
            if (path.length() == 0 || folder.equals(path) || StringsKt.startsWith(folder, path + "/", false)) {
                path = folder;
            } else {
                path = path + "/" + folder;
            }
        }
        // Empty pieces are dropped before joining, so an empty path yields just the file name,
        // with no leading separator.
        Iterable<String> segments = CollectionsKt.listOf(path, fileName);
        Collection<String> filtered = new ArrayList<String>();
        for (String item : segments) {
            String segment = item;
            if (!(segment.length() > 0)) {
                continue;
            }
            filtered.add(item);
        }
        // joinToString uses no prefix or postfix and a limit of -1, which means no truncation, so
        // the "..." marker is never used.
        String url = CollectionsKt.joinToString(filtered, StringDecoder.decode(new byte[]{}, new byte[]{}), "", "", -1, "...", null);
        return url;
    }

    /**
     * Turns the descriptor's URL template into the final public URL. A blank template returns
     * fallbackBase unchanged (the PUT URL from performUpload). Otherwise the template is given a
     * scheme prefix if it lacks either of the two accepted prefixes, then has fileName appended.
     */
    private String resolveUrl(String base, String fallbackBase, String fileName) {
        String normalizedBase = StringsKt.trim(base).toString();
        if (normalizedBase.length() == 0) {
            return fallbackBase;
        }
        String candidate = normalizedBase;
        if (!(StringsKt.startsWith(candidate, StringDecoder.decode(new byte[]{}, new byte[]{}), false)) && !StringsKt.startsWith(candidate, StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            candidate = StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate;
        }
        // Trailing slashes are removed so that appending segments does not produce an empty
        // segment ("//").
        String sanitizedCandidate = StringsKt.trimEnd(candidate, '/');
        HttpUrl parsed = HttpUrl.parse(sanitizedCandidate);
        HttpUrl.Builder builder = parsed != null ? parsed.newBuilder() : null;
        // If OkHttp can parse the candidate, each non-empty piece from split is added through
        // addPathSegment, which percent-encodes characters that are not allowed in a segment.
        if (builder != null) {
            Iterable<String> segments = StringsKt.split(fileName, new char[]{}, false, 0);
            ArrayList<String> filtered = new ArrayList<String>();
            for (String s : segments) {
                String segment = s;
                if (!(segment.length() > 0)) {
                    continue;
                }
                filtered.add(s);
            }
            Iterator<String> iterator = filtered.iterator();
            while (iterator.hasNext()) {
                String segment = iterator.next();
                builder.addPathSegment(segment);
            }
            String url = builder.build().toString();
            return url;
        }
        // If the candidate cannot be parsed, the file name is appended with plain string
        // concatenation and no encoding.
        String resolved = StringsKt.trimEnd(candidate, '/') + "/" + fileName;
        return resolved;
    }

    /**
     * Reduces a zone value to a single host label: take the text after the decoded marker (or the
     * whole trimmed value if the marker is not found), strip outer slashes, and keep only the part
     * before the first remaining '/'. For example, "/abc/def" after the marker becomes "abc".
     */
    private String normalizePath(String path) {
        String withoutPrefix = StringsKt.substringAfter(StringsKt.trim(path).toString(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringsKt.trim(path).toString());
        String noSlashes = StringsKt.trim(withoutPrefix, '/');
        String result = StringsKt.substringBefore(noSlashes, '/', noSlashes);
        return result;
    }

    /**
     * Produces the JPEG bytes for the PUT body at quality 85, after capping the largest side at
     * 1600 pixels.
     */
    private byte[] compressToJpeg(Bitmap bitmap) throws IOException {
        // Compress the provided bitmap to a JPEG byte array for upload.
        Bitmap preparedBitmap = this.scaleBitmapToLimit(bitmap);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer;
        Throwable thrown = null;
        try {
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            int quality = 85;
            // compress returns false rather than throwing when encoding fails, so the explicit
            // check turns that into an exception.
            boolean success = preparedBitmap.compress(format, quality, output);
            if (!success) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            buffer = output.toByteArray();
        } catch (Throwable error) {
            thrown = error;
            throw error;
        } finally {
            // closeFinally closes the stream and, if a failure is already in flight, attaches any
            // close error to it as suppressed instead of replacing it.
            CloseableKt.closeFinally(output, thrown);
        }
        // Only a scaled copy made by scaleBitmapToLimit is recycled; the caller's bitmap is never
        // recycled here.
        if (preparedBitmap != bitmap) {
            preparedBitmap.recycle();
        }
        return buffer;
    }

    /**
     * Validates a backend JSON envelope. A missing code field counts as 200 and passes. Any other
     * code throws with the envelope's message, or with a decoded text plus the code and ")" when
     * the message is blank.
     */
    private void checkResponse(JSONObject json) {
        // Throw if the response reports a status code other than 200.
        int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 200);
        if (code != 200) {
            String message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String resolvedMessage = StringsKt.isBlank(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) + code + ")" : message;
            throw new IllegalStateException(resolvedMessage);
        }
    }

    /**
     * A new formatter is built on each call, so no SimpleDateFormat instance is shared between
     * threads. Locale.US keeps the output independent of the device locale, and the decoded zone
     * ID fixes the time zone.
     */
    private SimpleDateFormat createDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode(new byte[]{}, new byte[]{})));
        return format;
    }

    /**
     * Checks the status up to 10 times, sleeping 2000 ms before each check, even the first, so it
     * waits at least 20 seconds in total before giving up. Only the token is sent, as the single
     * query parameter.
     */
    private String pollUploadStatus(String token) throws IOException, InterruptedException, JSONException {
        // Poll the status endpoint until the upload is done, returning the final url.
        int attempts = 10;
        long delayMillis = 2000L;
        int attempt = 0;
        while (attempt < attempts) {
            long sleepDuration = delayMillis;
            Thread.sleep(sleepDuration);
            String baseUrl = BASE_URL;
            String checkPath = CHECK_PATH;
            JSONObject response = postForm(baseUrl, checkPath, StringDecoder.decode(new byte[]{}, new byte[]{}), token, null, null);
            checkResponse(response);
            JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data == null) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            String status = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String downloadUrl = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Success returns the download URL as is, even if it is empty; upload then rejects an
            // empty URL.
            if (status.equals(SUCCESS_STATUS)) {
                return downloadUrl;
            }
            boolean statusNotEmpty = true;
            if ((status.length() > 0 ? 1 : 0) == 0) {
                statusNotEmpty = false;
            }
            boolean isPending = status.equals(PENDING_STATUS);
            // An empty status or the pending status means keep polling; any other non-empty status
            // is a failure that throws at once. The message comes from the top-level response, not
            // from data.
            if (statusNotEmpty && (!isPending)) {
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String errorMessage = StringsKt.isBlank(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
                throw new IllegalStateException(errorMessage);
            }
            int completed = attempt;
            attempt = completed + 1;
        }
        // Reached only after all 10 checks returned pending or an empty status.
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private JSONObject fetchJson(String baseUrl, String path) throws IOException, JSONException {
        // Perform a GET request and parse the resulting payload as JSON.
        HttpUrl urlInfo = new HttpUrl.Builder().scheme(StringDecoder.decode(new byte[]{}, new byte[]{})).host(baseUrl).addPathSegments(path).build();
        Request get = new Request.Builder().url(urlInfo).get().build();
        Response response = HTTP_CLIENT.newCall(get).execute();
        Throwable throwable = null;
        try {
            ResponseBody body = response.body();
            // The body is read before the status check and the response is closed in finally, so
            // the connection is released on every path.
            String bodyContent = body != null ? body.string() : null;
            if (bodyContent == null) {
                bodyContent = "";
            }
            int code = response.isSuccessful() ? 1 : 0;
            if (code == 0) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}) + response.code() + ")");
            }
            // A null body becomes "", and new JSONObject("") throws JSONException, so an empty
            // successful response still fails.
            return new JSONObject(bodyContent);
        } catch (Throwable error) {
            throwable = error;
            throw error;
        } finally {
            Throwable thrown = throwable;
            CloseableKt.closeFinally(response, thrown);
        }
    }

    /**
     * Sends a POST whose parameters go in the URL query string, while the body is always the fixed
     * FORM_CONTENT. Each optional key/value pair is added only when both its key and its value are
     * non-null; pollUploadStatus passes null for the second pair.
     */
    private JSONObject postForm(String baseUrl, String path, String additionalKey, String additionalValue, String payloadKey, String payload) throws IOException, JSONException {
        // Issue a POST to the provided backend path and parse the returned JSON.
        HttpUrl.Builder builder = new HttpUrl.Builder().scheme(StringDecoder.decode(new byte[]{}, new byte[]{})).host(baseUrl).addPathSegments(path);
        boolean requiresAdditional = (additionalKey != null) && (additionalValue != null);
        if (requiresAdditional) {
            builder.addQueryParameter(additionalKey, additionalValue);
        }
        boolean appendsPayload = (payloadKey != null) && (payload != null);
        if (appendsPayload) {
            builder.addQueryParameter(payloadKey, payload);
        }
        HttpUrl requestUrl = builder.build();
        // MediaType.get throws IllegalArgumentException if MEDIA_TYPE is not a valid media type.
        RequestBody body = RequestBody.create(FORM_CONTENT, MediaType.get(MEDIA_TYPE));
        Request request = new Request.Builder().url(requestUrl).post(body).build();
        Response response = HTTP_CLIENT.newCall(request).execute();
        Throwable throwable = null;
        try {
            ResponseBody responseBody = response.body();
            String payloadBody = responseBody != null ? responseBody.string() : null;
            if (payloadBody == null) {
                payloadBody = "";
            }
            boolean isSuccessful = response.isSuccessful();
            // A non-2xx status throws with the HTTP code, after the body has already been read.
            if (!isSuccessful) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}) + response.code() + ")");
            }
            JSONObject result = new JSONObject(payloadBody);
            return result;
        } catch (Throwable error) {
            throwable = error;
            throw error;
        } finally {
            Throwable thrown = throwable;
            CloseableKt.closeFinally(response, thrown);
        }
    }

    /**
     * Returns the source unchanged when its larger side is at most 1600 pixels. Otherwise it
     * returns a new ARGB_8888 bitmap scaled by 1600 divided by the larger side; for example,
     * 4000x3000 gives a ratio of 0.4 and a size of 1600x1200.
     */
    private Bitmap scaleBitmapToLimit(Bitmap source) {
        // Downscale the bitmap if its largest dimension exceeds the allowed maximum size.
        int maxDimension = 1600;
        // coerceAtLeast(width, height) evaluates to the larger of the two sides.
        int actualDimension = RangesKt.coerceAtLeast(source.getWidth(), source.getHeight());
        if (actualDimension <= maxDimension) {
            return source;
        }
        float ratio = maxDimension / (float) actualDimension;
        int minAllowedSize = 1;
        // Each side is floored to an int and then raised to at least 1, so an extreme shape such
        // as 10000x2 yields 1600x1 instead of a zero height, which createBitmap rejects.
        int width = RangesKt.coerceAtLeast((int) (source.getWidth() * ratio), minAllowedSize);
        int height = RangesKt.coerceAtLeast((int) (source.getHeight() * ratio), minAllowedSize);
        Bitmap scaled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaled);
        // -1 is the ARGB int for opaque white. Filling first means transparent pixels come out
        // white, because JPEG has no alpha channel.
        int clearColor = -1;
        canvas.drawColor(clearColor);
        RectF targetRect = new RectF(0f, 0f, (float) width, (float) height);
        // Flags 3 combine ANTI_ALIAS_FLAG (1) and FILTER_BITMAP_FLAG (2), giving smoothed
        // downscaling.
        Paint paint = new Paint(3);
        canvas.drawBitmap(source, null, targetRect, paint);
        return scaled;
    }

    /**
     * Computes a MAC of the UTF-8 bytes of value, keyed with the UTF-8 bytes of key, using the
     * decoded algorithm name for both Mac and SecretKeySpec. Mac.getInstance throws
     * NoSuchAlgorithmException if the platform lacks that algorithm.
     */
    private String computeSignature(String value, String key) throws InvalidKeyException, NoSuchAlgorithmException {
        // Create a base64 encoded MAC signature for the provided value and secret key.
        Mac mac = Mac.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Charset charset = Charsets.UTF_8;
        byte[] keyBytes = key.getBytes(charset);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        mac.init(keySpec);
        byte[] valueBytes = value.getBytes(charset);
        byte[] digest = mac.doFinal(valueBytes);
        // Base64 flag 2 is NO_WRAP, which keeps the encoded text on one line so it stays valid
        // inside a header value.
        int flags = 2;
        String encoded = Base64.encodeToString(digest, flags);
        return encoded;
    }

    /**
     * Performs the storage upload first, then registers the stored URL with the backend, sending
     * it as a one-element JSON array in a query parameter next to CLIENT_ID.
     */
    private UploadResult uploadBitmap(Bitmap bitmap) throws IOException, InvalidKeyException, NoSuchAlgorithmException, JSONException {
        // Upload the bitmap, submit its URL and return the token, status and URL from the response.
        String assetUrl = prepareUpload(bitmap);
        JSONArray idsArray = new JSONArray().put(assetUrl);
        String idsJson = idsArray.toString();
        String baseUrl = BASE_URL;
        String uploadPath = UPLOAD_PATH;
        String clientIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONObject response = postForm(baseUrl, uploadPath, clientIdKey, CLIENT_ID, StringDecoder.decode(new byte[]{}, new byte[]{}), idsJson);
        checkResponse(response);
        JSONObject responseData = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (responseData == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String tokenValue = responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String token = StringsKt.trim(tokenValue).toString();
        // The token is required, since upload may need it for polling. An empty or whitespace-only
        // token throws with the top-level message, while status and URL may legitimately be empty.
        int emptyTokenCheck = token.length() == 0 ? 1 : 0;
        if (emptyTokenCheck == 0) {
            String statusValue = responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String statusName = statusValue;
            String urlValue = responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String resultUrl = urlValue;
            UploadResult result = new UploadResult(token, statusName, resultUrl);
            return result;
        }
        String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMessage = StringsKt.isBlank(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
        throw new IllegalStateException(errorMessage);
    }

    /**
     * Strips whitespace first and then slashes, so " /a/ " becomes "a". Inner slashes are kept.
     */
    private String trimSlashes(String component) {
        // Trim whitespace and '/' characters from a path segment.
        String trimmed = StringsKt.trim(component).toString();
        String normalized = StringsKt.trim(trimmed, '/');
        return normalized;
    }

    /**
     * Compresses before contacting the backend, so an encoding failure costs no network round
     * trip. The descriptor must be present and its lowercased type must equal EXPECTED_TYPE, or
     * the flow stops before any upload.
     */
    private String prepareUpload(Bitmap bitmap) throws IOException, InvalidKeyException, NoSuchAlgorithmException, JSONException {
        byte[] payload = compressToJpeg(bitmap);
        String initPath = INIT_PATH;
        JSONObject config = fetchJson(BASE_URL, initPath);
        checkResponse(config);
        JSONObject descriptor = config.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (descriptor == null) {
            String message = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String resolvedMessage = StringsKt.isBlank(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
            throw new IllegalStateException(resolvedMessage);
        }
        String accessType = descriptor.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Locale locale = Locale.US;
        // Lowercasing with Locale.US avoids locale-specific case rules, such as the Turkish
        // dotless i.
        String typeValue = accessType.toLowerCase(locale);
        if (!typeValue.equals(EXPECTED_TYPE)) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return performUpload(payload, descriptor);
    }

    /**
     * Builds and sends the signed PUT from the descriptor's credentials. The host is endpoint +
     * "." + region, and the path comes from buildUploadPath.
     */
    private String performUpload(byte[] payload, JSONObject descriptor) throws IOException, InvalidKeyException, NoSuchAlgorithmException {
        String project = descriptor.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String endpoint = StringsKt.trim(project).toString();
        String zone = descriptor.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String region = normalizePath(zone);
        String accessId = descriptor.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String secret = descriptor.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String securityToken = descriptor.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int emptyEndpoint = endpoint.length() == 0 ? 1 : 0;
        int emptyRegion = region.length() == 0 ? 1 : 0;
        // All five values must be non-empty after extraction (endpoint and region after
        // normalizing), or it throws before building any URL.
        if ((emptyEndpoint != 0) || (emptyRegion != 0) || accessId.length() == 0 || secret.length() == 0 || securityToken.length() == 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String folderPath = buildUploadPath(descriptor);
            HttpUrl uploadUrl = new HttpUrl.Builder().scheme(StringDecoder.decode(new byte[]{}, new byte[]{})).host(endpoint + "." + region).addPathSegments(folderPath).build();
            // The timestamp is captured once and used both in the signed string and in a header,
            // so the two always carry the same value.
            String currentDateTime = createDateFormat().format(new Date());
            String signatureString = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentDateTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + securityToken
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + endpoint + "/" + folderPath;
            MediaType mediaType = MediaType.get(UPLOAD_CONTENT_TYPE);
            RequestBody bodyData = RequestBody.create(payload, mediaType);
            // Four headers are set: the timestamp, the upload content type, the security token,
            // and a value made of a decoded prefix, accessId, ":" and the signature of
            // signatureString.
            Request uploadRequest = new Request.Builder().url(uploadUrl).put(bodyData)
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), currentDateTime)
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), UPLOAD_CONTENT_TYPE)
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), securityToken)
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + accessId + ":" + computeSignature(signatureString, secret))
                    .build();
            OkHttpClient client = HTTP_CLIENT;
            Response uploadResponse = client.newCall(uploadRequest).execute();
            Throwable closeError = null;
            try {
                // Only the status code is checked; the body of the PUT response is never read,
                // only closed in finally.
                Response response = uploadResponse;
                boolean success = response.isSuccessful();
                if (!success) {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}) + response.code() + ")");
                }
            } catch (Throwable error) {
                closeError = error;
                throw error;
            } finally {
                Throwable throwable = closeError;
                CloseableKt.closeFinally(uploadResponse, throwable);
            }
            // The final URL is built from the descriptor's template. If that template is blank, it
            // is the PUT URL itself.
            String urlTemplate = descriptor.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String responseUrl = urlTemplate;
            String resolvedUrl = resolveUrl(responseUrl, uploadUrl.toString(), folderPath);
            return resolvedUrl;
        }
    }

    /**
     * Never throws. Any Throwable from the flow, including checked exceptions and interruption
     * during polling, is logged and returned as an UploadOutcome with a null URL and a non-blank
     * message.
     */
    public final UploadOutcome upload(Bitmap bitmap) {
        // Run the full upload flow and wrap either the resulting URL or an error message.
        Object result;
        try {
            UploadResult uploadResult = uploadBitmap(bitmap);
            String hostedUrl = uploadResult.getStatus();
            // If the first response already reports success, its URL is used directly and no
            // polling happens.
            boolean isReady = hostedUrl.equals(SUCCESS_STATUS);
            if (isReady) {
                hostedUrl = uploadResult.getUrl();
            } else {
                hostedUrl = pollUploadStatus(uploadResult.getToken());
            }
            // A URL that is empty after trimming is treated as a failure and thrown, so a
            // successful outcome always carries a non-blank URL.
            String url = StringsKt.trim(hostedUrl).toString();
            boolean hasContent = url.length() > 0;
            if (!hasContent) {
                url = null;
            }
            if (url == null) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            result = new UploadOutcome(url, null);
        } catch (Throwable failure) {
            // result holds either the UploadOutcome or a kotlin Result.Failure wrapper, and the
            // instanceof check below tells the two apart.
            result = ResultKt.createFailure(failure);
        }
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), failure);
            String message = failure.getMessage();
            String finalMessage;
            // Both a null and a blank exception message are replaced with the same decoded
            // fallback text.
            if (message != null) {
                finalMessage = StringsKt.isBlank(message) ? null : message;
                if (finalMessage == null) {
                    finalMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                finalMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return new UploadOutcome(null, finalMessage);
        }
        return (UploadOutcome) result;
    }

    /**
     * Immutable holder for the token, status and URL read from the registration response; none of
     * them is null, because optString returns "" for missing fields.
     */
    private static final class UploadResult {
        private final String token;
        private final String status;
        private final String url;

        public UploadResult(String token, String status, String url) {
            this.token = token;
            this.status = status;
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }

        public final String getToken() {
            return this.token;
        }

        public final String getStatus() {
            return this.status;
        }
    }
}
