/*
 * Runs a screen that shows a cached image with a source text and an output text and lets the user
 * choose a left and a right value through a dialog. It sends the cached title plus a path resolved
 * from the right value through SignedRequest, and passes the reply with the bitmap to
 * ImageProcessor.addCaption for display. initView reads the launch extras and the shared
 * ImageCache, then attaches the click listeners. processImage, renderText and showRenderedText
 * form the request path, with isBusy blocking overlap and requestId letting outdated replies be
 * ignored. Three tab methods switch the visible panels and restyle the tabs, and the exit paths
 * shown here clear ImageCache.
 */
package app.textimage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import activity.BaseActivity;

import app.image.ImageProcessor;

import app.image2.ImageCache;

import app.signing.SignedRequest;

import app.ui.dialog.OptionDialog;

import app.ui2.Dimens;

import app.ui2.ResourceIds;

import binding.ScreenBinding;

import kotlin.Pair;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.language.PathResolver;

import strings.StringDecoder;
import androidx.viewbinding.ViewBinding;

public abstract class TextImageActivity<VB extends ViewBinding> extends BaseActivity<VB> {
    private static final ConstructorMarker Companion = new ConstructorMarker(null);
    /**
     * Empty option list passed to OptionDialog by pickImage, so the dialog gets no preset options;
     * the current value is passed separately.
     */
    @Deprecated
    private static final String[] EMPTY_STRINGS = new String[0];
    /**
     * Set once, at the start of initView, from createScreenViews; every later view access checks
     * it and throws UninitializedPropertyAccessException if it is read before then.
     */
    private ScreenBinding screenViews;
    /**
     * True while a request started by processImage is pending; processImage returns at once while
     * it is set. It is cleared by the blank-title branch of processImage and by both display
     * branches of showRenderedText.
     */
    private boolean isBusy;
    /**
     * Incremented before each request; renderText captures the value and showRenderedText applies
     * a reply only if it still equals this field, so a reply tagged 3 that arrives after this has
     * become 4 is ignored.
     */
    private int requestId;
    /**
     * Trimmed cache title, or a decoded fallback when blank; shown in sourceView and stored back
     * into ImageCache with each rendered result.
     */
    private String sourceText = "";
    /**
     * Text for outputView; replaced by decoded placeholders while a request runs and by the
     * trimmed reply when one arrives.
     */
    private String outputText = "";
    /**
     * Values chosen through pickImage or exchanged by onSwapClick; initView replaces these
     * defaults with non-blank launch extras. Only rightText is resolved into an image path.
     */
    private String leftText = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String rightText = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Order matters: screenViews must exist before any view access, the texts are loaded before
     * updateLabels and showPreview so those views show them, and listeners are attached last. A
     * null cache title or subtitle throws NullPointerException before any listener is set.
     */
    @Override
    protected final void initView() {
        screenViews = createScreenViews();
        // A missing extra becomes an empty string, and an empty or whitespace-only extra falls
        // back to the decoded default.
        String intent = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (intent == null) {
            intent = "";
        }
        leftText = StringsKt.isBlank(intent) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : intent;
        // The same missing-or-blank rule applies to the right value.
        intent = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (intent == null) {
            intent = "";
        }
        rightText = StringsKt.isBlank(intent) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : intent;
        // ImageCache is a shared singleton; both its title and its subtitle must be non-null for
        // setup to continue.
        ImageCache imageCache = ImageCache.INSTANCE;
        String title = imageCache.getTitle();
        if (title != null) {
            // Trimming first means a title of only spaces counts as blank and takes the fallback.
            title = StringsKt.trim(title).toString();
            sourceText = StringsKt.isBlank(title) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : title;
            title = imageCache.getSubtitle();
            if (title != null) {
                title = StringsKt.trim(title).toString();
                outputText = StringsKt.isBlank(title) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : title;
                updateLabels();
                ScreenBinding screenBinding = screenViews;
                if (screenBinding == null) {
                    // throwUninitializedPropertyAccessException never returns, so the null
                    // assignment after it is never reached; the same guard comes before every
                    // later use of screenViews.
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    screenBinding = null;
                }
                // A null thumbnail clears the image view.
                screenBinding.imageView().setImageBitmap(imageCache.getThumbnail());
                // With no thumbnail, a blank subtitle swaps outputText for another decoded message
                // before showPreview displays it, and the toast is shown whether or not the
                // subtitle is blank.
                if (imageCache.getThumbnail() == null) {
                    if (StringsKt.isBlank(imageCache.getSubtitle())) {
                        outputText = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
                // Opens on the preview tab, which writes sourceText and outputText into their
                // views.
                showPreview();
                ScreenBinding screenBinding2 = screenViews;
                if (screenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    screenBinding2 = null;
                }
                // Each listener forwards to a static helper that receives the activity explicitly.
                screenBinding2.backButton().setOnClickListener(view -> onBackClick(this, view));
                screenBinding2 = screenViews;
                if (screenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    screenBinding2 = null;
                }
                screenBinding2.previewTab().setOnClickListener(view -> onPreviewTabClick(this, view));
                screenBinding2 = screenViews;
                if (screenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    screenBinding2 = null;
                }
                screenBinding2.textModeTab().setOnClickListener(view -> onTextModeTabClick(this, view));
                screenBinding2 = screenViews;
                if (screenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    screenBinding2 = null;
                }
                screenBinding2.resultModeTab().setOnClickListener(view -> onResultModeTabClick(this, view));
                screenBinding2 = screenViews;
                if (screenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    screenBinding2 = null;
                }
                screenBinding2.leftTextView().setOnClickListener(view -> onLeftTextClick(this, view));
                screenBinding2 = screenViews;
                if (screenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    screenBinding2 = null;
                }
                screenBinding2.rightTextView().setOnClickListener(view -> onRightTextClick(this, view));
                screenBinding2 = screenViews;
                if (screenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    screenBinding2 = null;
                }
                screenBinding2.swapButton().setOnClickListener(view -> onSwapClick(this, view));
                screenBinding2 = screenViews;
                if (screenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    screenBinding2 = null;
                }
                // Retry goes through the overridable onDismiss, while back and close use the fixed
                // exitScreen.
                screenBinding2.retryButton().setOnClickListener(view -> onRetryClick(this, view));
                screenBinding2 = screenViews;
                if (screenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    screenBinding2 = null;
                }
                screenBinding2.closeButton().setOnClickListener(view -> onCloseClick(this, view));
                screenBinding2 = screenViews;
                if (screenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    screenBinding2 = null;
                }
                screenBinding2.copyButton().setOnClickListener(view -> onCopyClick(this, view));
                return;
            }
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Back and close share exitScreen, so both clear the cache before finishing.
     */
    private static final void onBackClick(TextImageActivity textImageActivity, View view) {
        Intrinsics.checkNotNullParameter(textImageActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textImageActivity.exitScreen();
    }

    private static final void onPreviewTabClick(TextImageActivity textImageActivity, View view) {
        Intrinsics.checkNotNullParameter(textImageActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textImageActivity.showPreview();
    }

    private static final void onTextModeTabClick(TextImageActivity textImageActivity, View view) {
        Intrinsics.checkNotNullParameter(textImageActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textImageActivity.showTextMode();
    }

    private static final void onResultModeTabClick(TextImageActivity textImageActivity, View view) {
        Intrinsics.checkNotNullParameter(textImageActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textImageActivity.showResultMode();
    }

    /**
     * Opens the picker for leftText; the choice comes back through TextCallback and only redraws
     * the labels.
     */
    private static final void onLeftTextClick(TextImageActivity textImageActivity, View view) {
        Intrinsics.checkNotNullParameter(textImageActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textImageActivity.pickImage(true);
    }

    /**
     * Opens the picker for rightText; a choice made here also starts processing through
     * TextCallback.
     */
    private static final void onRightTextClick(TextImageActivity textImageActivity, View view) {
        Intrinsics.checkNotNullParameter(textImageActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textImageActivity.pickImage(false);
    }

    /**
     * Exchanges the two values through a temporary, redraws the labels, then asks for processing
     * with the new rightText; if a request is pending, processImage ignores the call but the swap
     * stays in place.
     */
    private static final void onSwapClick(TextImageActivity textImageActivity, View view) {
        Intrinsics.checkNotNullParameter(textImageActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String left = textImageActivity.leftText;
        textImageActivity.leftText = textImageActivity.rightText;
        textImageActivity.rightText = left;
        textImageActivity.updateLabels();
        textImageActivity.processImage();
    }

    /**
     * Subclasses change retry behaviour by overriding onDismiss.
     */
    private static final void onRetryClick(TextImageActivity textImageActivity, View view) {
        Intrinsics.checkNotNullParameter(textImageActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textImageActivity.onDismiss();
    }

    private static final void onCloseClick(TextImageActivity textImageActivity, View view) {
        Intrinsics.checkNotNullParameter(textImageActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textImageActivity.exitScreen();
    }

    /**
     * Copies the text currently shown in sourceView and outputView, not the fields, joined by a
     * newline: source "Hello" and output "Hola" give "Hello\nHola". A null system service throws
     * NullPointerException.
     */
    private static final void onCopyClick(TextImageActivity textImageActivity, View view) {
        Intrinsics.checkNotNullParameter(textImageActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The returned service is cast to ClipboardManager, so a service of any other type throws
        // ClassCastException.
        Object systemService = textImageActivity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (systemService != null) {
            ClipboardManager clipboardManager = (ClipboardManager) systemService;
            String clipLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
            ScreenBinding sourceBinding = textImageActivity.screenViews;
            if (sourceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sourceBinding = null;
            }
            StringBuilder append = new StringBuilder().append(sourceBinding.sourceView().getText()).append('\n');
            ScreenBinding screenBinding = textImageActivity.screenViews;
            if (screenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                screenBinding = null;
            }
            // ClipData.newPlainText pairs the label with the joined text, and that becomes the
            // primary clip.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(clipLabel, append.append(screenBinding.outputView().getText()).toString()));
            Toast.makeText(textImageActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Read-only access for subclasses; writes go through the static helpers further down.
     */
    protected final String getLeftText() {
        return this.leftText;
    }

    protected final String getRightText() {
        return this.rightText;
    }

    /**
     * Clears the shared ImageCache, then finishes; unlike onDismiss it cannot be overridden.
     */
    private final void exitScreen() {
        ImageCache.INSTANCE.clear();
        finish();
    }

    /**
     * Default retry action, the same as exitScreen; subclasses may override it.
     */
    protected void onDismiss() {
        ImageCache.INSTANCE.clear();
        finish();
    }

    /**
     * Clears ImageCache as a side effect of every call and always allows back navigation.
     */
    @Override
    public boolean isBackEnabled() {
        ImageCache.INSTANCE.clear();
        return true;
    }

    /**
     * Starts one text request. It returns quietly while busy and shows a toast when the cache has
     * no bitmap or rightText resolves to no path. Otherwise it marks the screen busy, increments
     * requestId, shows a placeholder and passes the trimmed cache title, bitmap and path to
     * renderText. The title check runs after the busy state is set, so its blank branch must undo
     * that state.
     */
    private final void processImage() {
        String title;
        if (this.isBusy) {
            return;
        }
        ImageCache imageCache = ImageCache.INSTANCE;
        Bitmap bitmap = imageCache.getBitmap();
        // title also serves as the toast message on the two failure branches; the single toast at
        // the end is reached only from them.
        if (bitmap == null) {
            title = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // PathResolver maps the right value to an image path; a null result takes the failure
            // toast below.
            String imagePath = PathResolver.INSTANCE.resolve(this.rightText);
            if (imagePath != null) {
                ScreenBinding screenBinding;
                // The id is incremented before sending so that the reply can be matched against it
                // later.
                this.requestId++;
                this.isBusy = true;
                // Only the left label, right label and swap button are disabled; tabs, copy and
                // exit stay usable during the request.
                setButtonsEnabled(false);
                this.outputText = StringDecoder.decode(new byte[]{}, new byte[]{});
                ScreenBinding screenBinding2 = this.screenViews;
                if (screenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    screenBinding = null;
                } else {
                    screenBinding = screenBinding2;
                }
                screenBinding.outputView().setText(this.outputText);
                title = imageCache.getTitle();
                if (title != null) {
                    title = StringsKt.trim(title).toString();
                    // A blank title ends the attempt here: a decoded message replaces the
                    // placeholder and the busy state and buttons are restored, while requestId
                    // keeps its new value.
                    if (StringsKt.isBlank(title)) {
                        this.outputText = StringDecoder.decode(new byte[]{}, new byte[]{});
                        ScreenBinding screenBinding3 = this.screenViews;
                        if (screenBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            screenBinding3 = null;
                        }
                        screenBinding3.outputView().setText(this.outputText);
                        this.isBusy = false;
                        setButtonsEnabled(true);
                        return;
                    }
                    // The current requestId travels with the request so its reply can be checked
                    // against later requests.
                    renderText(this.requestId, bitmap, title, imagePath);
                    return;
                }
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            title = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Toast.makeText(this, title, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toggles the left label, right label and swap button together, each behind the same
     * uninitialized check.
     */
    private final void setButtonsEnabled(boolean enabled) {
        ScreenBinding screenBinding = this.screenViews;
        ScreenBinding screenBinding2;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding = null;
        }
        screenBinding.leftTextView().setEnabled(enabled);
        screenBinding = this.screenViews;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding2 = null;
        } else {
            screenBinding2 = screenBinding;
        }
        screenBinding2.rightTextView().setEnabled(enabled);
        screenBinding = this.screenViews;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding = null;
        }
        screenBinding.swapButton().setEnabled(enabled);
    }

    /**
     * Preview tab, index 0: both panels visible with TEXT_TOP_MARGIN, and both views rewritten
     * from sourceText and outputText.
     */
    private final void showPreview() {
        ScreenBinding screenBinding = this.screenViews;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding = null;
        }
        screenBinding.inputPanel().setVisibility(View.VISIBLE);
        screenBinding = this.screenViews;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding = null;
        }
        screenBinding.outputPanel().setVisibility(View.VISIBLE);
        setTopMargin(Dimens.TEXT_TOP_MARGIN);
        screenBinding = this.screenViews;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding = null;
        }
        screenBinding.sourceView().setText(this.sourceText);
        screenBinding = this.screenViews;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding = null;
        }
        screenBinding.outputView().setText(this.outputText);
        highlightTab(0);
    }

    /**
     * Text tab, index 1: the output panel is GONE, so it takes no layout space, and only
     * sourceView is refreshed.
     */
    private final void showTextMode() {
        ScreenBinding screenBinding = this.screenViews;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding = null;
        }
        screenBinding.inputPanel().setVisibility(View.VISIBLE);
        screenBinding = this.screenViews;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding = null;
        }
        screenBinding.outputPanel().setVisibility(View.GONE);
        setTopMargin(Dimens.TEXT_TOP_MARGIN);
        screenBinding = this.screenViews;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding = null;
        }
        screenBinding.sourceView().setText(this.sourceText);
        highlightTab(1);
    }

    /**
     * Result tab, index 2: the input panel is GONE, the output panel uses RESULT_TOP_MARGIN
     * instead of TEXT_TOP_MARGIN, and only outputView is refreshed.
     */
    private final void showResultMode() {
        ScreenBinding screenBinding = this.screenViews;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding = null;
        }
        screenBinding.inputPanel().setVisibility(View.GONE);
        screenBinding = this.screenViews;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding = null;
        }
        screenBinding.outputPanel().setVisibility(View.VISIBLE);
        setTopMargin(Dimens.RESULT_TOP_MARGIN);
        screenBinding = this.screenViews;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding = null;
        }
        screenBinding.outputView().setText(this.outputText);
        highlightTab(2);
    }

    /**
     * Posts commandName, which is the trimmed cache title from processImage, with the image path
     * through SignedRequest; the callback captures requestId and bitmap so the reply can be
     * matched and captioned.
     */
    private final void renderText(int requestId, Bitmap bitmap, String commandName, String image) {
        SignedRequest.INSTANCE.post(commandName, image, new SignedRequest.ResultCallback() {
            @Override
            public void onResult(String result) {
                TextImageActivity textImageActivity = TextImageActivity.this;
                // runOnUiThread runs showRenderedText on the main thread, which Android requires
                // for view changes, whichever thread delivers onResult; if it is already the main
                // thread, it runs at once.
                textImageActivity.runOnUiThread(() -> showRenderedText(textImageActivity, requestId, result, bitmap));
            }
        });
    }

    /**
     * Applies one reply. An empty reply shows a decoded fallback and a toast and restores the
     * buttons. Any other reply is captioned onto the bitmap, cached and shown before the busy
     * state ends.
     */
    private static final void showRenderedText(TextImageActivity textImageActivity, int requestId, String text, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(textImageActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(bitmap, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Results for a closed screen or an outdated request are dropped.
        if (!textImageActivity.isFinishing()) {
            if (!textImageActivity.isDestroyed() && requestId == textImageActivity.requestId) {
                ScreenBinding screenBinding;
                // A reply of "  Bonjour\n" trims to "Bonjour"; a null reply becomes "", which
                // takes the empty branch below.
                text = text != null ? StringsKt.trim(text).toString() : null;
                if (text == null) {
                    text = "";
                }
                // outputText gets the fallback for display, but text stays empty so the next check
                // still detects the empty case.
                textImageActivity.outputText = text.length() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : text;
                ScreenBinding screenBinding2 = textImageActivity.screenViews;
                if (screenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    screenBinding = null;
                } else {
                    screenBinding = screenBinding2;
                }
                screenBinding.outputView().setText(textImageActivity.outputText);
                if (text.length() == 0) {
                    textImageActivity.isBusy = false;
                    textImageActivity.setButtonsEnabled(true);
                    Toast.makeText(textImageActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    return;
                }
                // addCaption receives the cached bitmap and the trimmed text; ImageCache.store
                // then keeps the original and the captioned bitmap together with the current
                // sourceText and the reply.
                ImageProcessor imageProcessor = ImageProcessor.INSTANCE;
                Resources resources = textImageActivity.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Bitmap captioned = imageProcessor.addCaption(resources, bitmap, text);
                ImageCache.INSTANCE.store(bitmap, captioned, textImageActivity.sourceText, text);
                ScreenBinding screenBinding3 = textImageActivity.screenViews;
                if (screenBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    screenBinding3 = null;
                }
                screenBinding3.imageView().setImageBitmap(captioned);
                // The busy state ends only after the image view already shows the captioned
                // bitmap.
                textImageActivity.isBusy = false;
                textImageActivity.setButtonsEnabled(true);
            }
        }
    }

    /**
     * Opens OptionDialog with a title for the chosen side, no preset options and that side's
     * current value, plus a TextCallback bound to the same side so the choice is written back
     * there.
     */
    private final void pickImage(boolean isLeft) {
        String title = isLeft ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        OptionDialog.instance.show(this, title, EMPTY_STRINGS, isLeft ? this.leftText : this.rightText, new TextCallback(isLeft, this));
    }

    /**
     * Each label shows ImageProcessor.normalize of its stored value; the fields themselves keep
     * the value as chosen.
     */
    private final void updateLabels() {
        ScreenBinding screenBinding = this.screenViews;
        ScreenBinding screenBinding2 = null;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding = null;
        }
        TextView leftTextView = screenBinding.leftTextView();
        ImageProcessor imageProcessor = ImageProcessor.INSTANCE;
        leftTextView.setText(imageProcessor.normalize(this.leftText));
        ScreenBinding screenBinding3 = this.screenViews;
        if (screenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            screenBinding2 = screenBinding3;
        }
        screenBinding2.rightTextView().setText(imageProcessor.normalize(this.rightText));
    }

    /**
     * Pairs each tab with its index, gives the tab whose index equals i TAB_SELECTED_BG and white
     * text, and resets the others to a transparent background and the decoded colour. For example,
     * i = 1 selects textModeTab, and an i outside 0 to 2 leaves all three unselected.
     */
    private final void highlightTab(int i) {
        Pair[] pairs = new Pair[3];
        ScreenBinding screenBinding = this.screenViews;
        ScreenBinding screenBinding2 = null;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding = null;
        }
        pairs[0] = TuplesKt.to(0, screenBinding.previewTab());
        ScreenBinding screenBinding3 = this.screenViews;
        if (screenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding3 = null;
        }
        pairs[1] = TuplesKt.to(1, screenBinding3.textModeTab());
        ScreenBinding screenBinding4 = this.screenViews;
        if (screenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            screenBinding2 = screenBinding4;
        }
        pairs[2] = TuplesKt.to(2, screenBinding2.resultModeTab());
        for (Pair pair : CollectionsKt.listOf(pairs)) {
            int index = ((Number) pair.component1()).intValue();
            TextView textView = (TextView) pair.component2();
            boolean z;
            if (index == i) {
                z = true;
            } else {
                z = false;
            }
            textView.setBackgroundResource(z ? ResourceIds.TAB_SELECTED_BG : android.R.color.transparent);
            textView.setTextColor(z ? Color.WHITE : Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * i arrives as a dimension resource id and is then reused for its pixel size. Layout params
     * that are not MarginLayoutParams are left alone, and setLayoutParams, which triggers a new
     * layout pass, is called only when the margin actually changes.
     */
    private final void setTopMargin(int i) {
        ScreenBinding screenBinding = this.screenViews;
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenBinding = null;
        }
        ViewGroup.LayoutParams layoutParams = screenBinding.outputPanel().getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            i = getResources().getDimensionPixelSize(i);
            if (marginLayoutParams.topMargin != i) {
                marginLayoutParams.topMargin = i;
                ScreenBinding screenBinding2 = this.screenViews;
                if (screenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    screenBinding2 = null;
                }
                screenBinding2.outputPanel().setLayoutParams(marginLayoutParams);
            }
        }
    }

    /**
     * These static accessors expose private state to other classes such as TextCallback;
     * getBinding2 skips the uninitialized check, so it returns null before initView.
     */
    public static final ScreenBinding getBinding2(TextImageActivity textImageActivity) {
        return textImageActivity.screenViews;
    }

    public static final int getRequestId(TextImageActivity textImageActivity) {
        return textImageActivity.requestId;
    }

    public static final String getSourceText(TextImageActivity textImageActivity) {
        return textImageActivity.sourceText;
    }

    public static final String getOutputText(TextImageActivity textImageActivity) {
        return textImageActivity.outputText;
    }

    /**
     * Called by TextCallback after a right-hand choice; it is subject to the same busy check as
     * any other processImage call.
     */
    public static final void runProcessing(TextImageActivity textImageActivity) {
        textImageActivity.processImage();
    }

    /**
     * Toggles the same three controls as setButtonsEnabled without changing isBusy.
     */
    public static final void enableButtons(TextImageActivity textImageActivity, boolean enabled) {
        textImageActivity.setButtonsEnabled(enabled);
    }

    /**
     * These setters write the fields only; callers must call refreshLabels afterwards, as
     * TextCallback does, for the labels to change.
     */
    public static final void setLeftText(TextImageActivity textImageActivity, String text) {
        textImageActivity.leftText = text;
    }

    public static final void setRightText(TextImageActivity textImageActivity, String text) {
        textImageActivity.rightText = text;
    }

    /**
     * Changes outputText without updating outputView; the view shows the new text on the next
     * showPreview or showResultMode.
     */
    public static final void setOutputText(TextImageActivity textImageActivity, String text) {
        textImageActivity.outputText = text;
    }

    /**
     * Sets isBusy directly without touching the buttons; enableButtons handles those separately.
     */
    public static final void setBusy(TextImageActivity textImageActivity, boolean busy) {
        textImageActivity.isBusy = busy;
    }

    public static final void refreshLabels(TextImageActivity textImageActivity) {
        textImageActivity.updateLabels();
    }

    /**
     * Supplies the ScreenBinding that every view access uses; called once, at the start of
     * initView.
     */
    protected abstract ScreenBinding createScreenViews();

    /**
     * Holds no state; the public constructor only delegates to the private one.
     */
    private static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
