package res;

import com.njkping.langbridge.R;

public final class ViewIds {
    public static final int webView = R.id.webView;
    public static final int titleText = R.id.titleText;
    public static final int backButton = R.id.backButton;
}
