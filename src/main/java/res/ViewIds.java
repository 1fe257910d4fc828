package res;

import com.njkping.langbridge.R;

public final class ViewIds {
    public static final int webView = R.id.webView;
    public static final int titleText = R.id.titleText;
    public static final int backButton = R.id.backButton;
    public static final int item_title_text = R.id.item_title_text;
    public static final int item_subtitle_text = R.id.item_subtitle_text;
    public static final int item_left_frame = R.id.item_left_frame;
    public static final int item_right_frame = R.id.item_right_frame;
}
