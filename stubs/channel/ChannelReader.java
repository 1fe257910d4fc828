package channel;

import android.content.Context;

/**
 * Stand-in for the release-channel reader that LabelProvider asks for the build's channel. There is no channel
 * here: it reports none.
 */
public final class ChannelReader {
    private ChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
