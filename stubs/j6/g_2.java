package j6;

import android.content.Context;

/**
 * Stand-in for the release-channel reader that LabelProvider asks for the build's channel. There is no channel
 * here: it reports none.
 */
public final class g_2 {
    private g_2() {
    }

    public static String b(Context context) {
        return null;
    }
}
