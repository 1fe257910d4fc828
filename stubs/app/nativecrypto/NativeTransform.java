package app.nativecrypto;

/**
 * Stand-in for the app's native decryption routine, which is native code that is not here. It decodes nothing:
 * every input gives no bytes.
 */
public final class NativeTransform {
    public static final NativeTransform INSTANCE = new NativeTransform();

    private NativeTransform() {
    }

    public byte[] transform(byte[] data, byte[] key) {
        return new byte[0];
    }
}
