/*
 * Turns encrypted bytes back into text by passing data and key through NativeTransform and reading
 * the resulting bytes as UTF-8.
 */
package app.crypto;

import app.nativecrypto.NativeTransform;

import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

public final class Decryptor {
    public String decrypt(byte[] data, byte[] key) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(key, "key");

        return new String(NativeTransform.INSTANCE.transform(data, key), Charsets.UTF_8);
    }
}
