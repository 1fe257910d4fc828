/*
 * Turns one query map entry into a key=value pair for the request query string, percent-encoding
 * both the key and the value through SignedRequest. The shared INSTANCE is the transform that
 * joinToString applies when the sorted query map is joined.
 */
package app.signing;

import java.util.Map;

import strings.StringDecoder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class QueryEntryFormatter
extends Lambda<CharSequence>
implements Function1<Map.Entry<String, String>, CharSequence> {
    public static final QueryEntryFormatter INSTANCE = new QueryEntryFormatter();

    QueryEntryFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Map.Entry<String, String> entry) {
        Intrinsics.checkNotNullParameter(entry, StringDecoder.decode(new byte[]{}, new byte[]{}));
        SignedRequest signedRequest = SignedRequest.INSTANCE;
        Object key = entry.getKey();
        Intrinsics.checkNotNullExpressionValue(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String encodedKey = SignedRequest.encode(signedRequest, (String) key);
        Object value = entry.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the key and the value are encoded, while the '=' between them stays literal. An '='
        // inside a key or value is not an unreserved byte, so it comes out percent-escaped.
        return encodedKey + "=" + SignedRequest.encode(signedRequest, (String) value);
    }
}
