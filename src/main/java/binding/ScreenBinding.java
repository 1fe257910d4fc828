package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of the text-and-image result screen, handed over by the screen's own binding. */
public record ScreenBinding(ImageView imageView, TextView leftTextView, TextView rightTextView, ImageView swapButton,
        ImageView backButton, TextView previewTab, TextView textModeTab, TextView resultModeTab, LinearLayout inputPanel,
        LinearLayout outputPanel, TextView sourceView, TextView outputView, FrameLayout retryButton,
        FrameLayout closeButton, FrameLayout copyButton) {
}
