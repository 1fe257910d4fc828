/*
 * Shows one web page in its own activity. Launcher rejects an empty URL, then starts the activity
 * with the URL, the title and a hide-top-bar flag as intent extras. onCreate inflates the binding,
 * sets it as the content view and calls setupWebView, which reads the extras, configures the top
 * bar, title, back button and WebView, then loads the URL. A WebViewClient shows the loading view
 * when a page starts and hides it when the page finishes, after running a script in the page.
 * Every step reads the shared binding field, which must be set before getBinding is called.
 */
package app.viewer;

import strings.StringDecoder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import res.ViewIds;

import webbinding.WebViewBinding;

/**
 * Activity that shows a URL in a WebView with a title, a back button and a loading indicator.
 * The top bar can be hidden through an intent extra.
 */
public final class WebViewActivity extends AppCompatActivity {
    private static final String EXTRA_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Intent extra key for the URL to load */
    private static final String EXTRA_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Intent extra key for the page title */
    private static final String EXTRA_TITLE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String EXTRA_REFERRER = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Intent extra key for hiding the top bar */
    public static final String EXTRA_HIDE_TOP_BAR = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Static entry point. The null marker only selects the public constructor, which delegates to
     * the private one.
     */
    public static final Launcher LAUNCHER = new Launcher(null);

    /**
     * Assigned in onCreate. Until then, getBinding throws instead of returning null.
     */
    public WebViewBinding binding;

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Same as launch with hideTopBar set to false, so the top bar is always shown.
         */
        public final void start(Context context, String url, String title) {
            Intrinsics.checkNotNullParameter(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
            launch(context, url, title, false);
        }

        public final void launch(Context context, String url, String title, boolean hideTopBar) {
            Intrinsics.checkNotNullParameter(context,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Intrinsics.checkNotNullParameter(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A zero-length URL shows a short toast and returns without starting the activity. A
            // null URL has already been rejected by the not-null check above.
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(context,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    title);
            intent.putExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), hideTopBar);
            context.startActivity(intent);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private final void setupWebView() {
        // Runs before the URL check, so the immersive bar setup applies even when no URL extra is
        // present.
        ImmersionBar.with(this).init();
        String stringExtra = getIntent().getStringExtra(EXTRA_URL);
        // Without a URL extra, the method stops here. The top bar, title, back button and WebView
        // stay as inflated, and nothing loads.
        if (stringExtra == null) {
            return;
        }
        String stringExtra2 = getIntent().getStringExtra(EXTRA_TITLE);
        // Defaults to false, so the top bar stays visible unless the extra is explicitly true.
        boolean booleanExtra = getIntent().getBooleanExtra(EXTRA_HIDE_TOP_BAR, false);
        View view = getBinding().topBar;
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        view.setVisibility(!booleanExtra ? View.VISIBLE : View.GONE);
        WebView webView = findViewById(ViewIds.webView);
        ((TextView) findViewById(ViewIds.titleText)).setText(stringExtra2);
        ((ImageView) findViewById(ViewIds.backButton)).setOnClickListener(backView -> onBackClicked(this, backView));
        // JavaScript and DOM storage are enabled for the page. File access, and access from file
        // URLs, are turned off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 2 is WebSettings.LOAD_NO_CACHE, so every load goes to the network and ignores cached
        // copies.
        webView.getSettings().setCacheMode(2);
        webView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view2, String url) {
                // view2 is checked because the callback parameter may be null. Passing a null
                // callback discards the script's result.
                if (view2 != null) {
                    view2.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                }
                // The loading view is hidden whether or not view2 was null.
                WebViewActivity.this.getBinding().loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view2, String url, Bitmap bitmap) {
                WebViewActivity.this.getBinding().loadingView.setVisibility(View.VISIBLE);
            }
        });
        // Shown before loadUrl so the indicator is already visible before onPageStarted fires.
        getBinding().loadingView.setVisibility(View.VISIBLE);
        webView.loadUrl(stringExtra);
    }

    /**
     * Finishing the activity closes the whole page rather than going back through WebView history.
     * The View argument is unused.
     */
    private static final void onBackClicked(WebViewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    /**
     * Returns the binding set in onCreate. Before that, throwUninitializedPropertyAccessException
     * throws, so the trailing return null is never reached.
     */
    public final WebViewBinding getBinding() {
        WebViewBinding webViewBinding = this.binding;
        if (webViewBinding != null) {
            return webViewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public final void setBinding(WebViewBinding webViewBinding) {
        Intrinsics.checkNotNullParameter(webViewBinding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.binding = webViewBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // setBinding has to come before setContentView and setupWebView, because both of them call
        // getBinding.
        super.onCreate(bundle);
        setBinding(inflateBinding());
        setContentView(getBinding().getRoot());
        setupWebView();
    }

    private final WebViewBinding inflateBinding() {
        WebViewBinding inflate = WebViewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inflate;
    }
}
