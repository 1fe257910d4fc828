package strings;

/**
 * Stand-in for the app's hidden-string decoder. It does not decode: every hidden string reads as the empty
 * string, so hidden text stays hidden.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
