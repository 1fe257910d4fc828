package app.crypto;

import app.nativecrypto.NativeTransform;

import text.Charsets;

import util.Checks;

public final class Decryptor {
    public String decrypt(byte[] data, byte[] key) {
        Checks.checkNotNullParameter(data, "data");
        Checks.checkNotNullParameter(key, "key");

        return new String(NativeTransform.INSTANCE.transform(data, key), Charsets.UTF_8);
    }
}
