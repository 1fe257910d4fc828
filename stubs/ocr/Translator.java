package ocr;

import android.graphics.Bitmap;

/**
 * Stand-in for on-device text recognition. ML Kit's recogniser needs Android's native libraries, which the host here
 * (Robolectric) does not have, so every language is reported unavailable and the callers upload the image instead.
 */
public final class Translator {
    public static final Translator INSTANCE = new Translator();

    private Translator() {
    }

    public boolean isAvailable(String languageCode) {
        return false;
    }

    public void translate(Bitmap bitmap, String languageCode, TranslateCallback callback) {
        callback.onResult(null, "Text recognition is not available");
    }

    public interface TranslateCallback {
        void onResult(String text, String error);
    }
}
