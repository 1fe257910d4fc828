package app.signing;

import java.util.Map;

import strings.StringDecoder;

import u7.l_2;

import v7.m_2;

final class QueryEntryFormatter
extends m_2<CharSequence>
implements l_2<Map.Entry<String, String>, CharSequence> {
    public static final QueryEntryFormatter INSTANCE = new QueryEntryFormatter();

    QueryEntryFormatter() {
        super(1);
    }

    @Override
    public final CharSequence l(Map.Entry<String, String> entry) {
        v7.l_2.e(entry, StringDecoder.decode(new byte[]{}, new byte[]{}));
        SignedRequest signedRequest = SignedRequest.INSTANCE;
        Object key = entry.getKey();
        v7.l_2.d(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String encodedKey = SignedRequest.encode(signedRequest, (String) key);
        Object value = entry.getValue();
        v7.l_2.d(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return encodedKey + "=" + SignedRequest.encode(signedRequest, (String) value);
    }
}
