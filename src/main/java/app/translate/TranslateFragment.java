/*
 * Drives a translation screen. initViews loads the shared ReaderStore, blanks the result views and
 * binds each button to a static handler that receives the fragment. translate trims the input and
 * rejects empty text, a request already in flight, or a target that PathResolver cannot resolve;
 * it then posts the text through SignedRequest with the loading flag set and the button disabled.
 * The callback moves to the UI thread and ends in showTranslation, which clears the flag, shows
 * the result and records it as lastResult. The copy, save and favourite actions read the views or
 * lastResult, and the two language strings change by swapping or through LanguagePickCallback.
 */
package app.translate;

import app.translator.TranslatorActivity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import app.binding.scroll.ScrollBinding;
import app.records.DownloadRecord;
import app.signing.SignedRequest;
import app.storage.ReaderStore;
import app.ui.dialog.OptionDialog;
import app.ui2.Colors;
import app.ui2.ResourceIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import base.BaseBindingFragment;

import app.language.PathResolver;

import strings.StringDecoder;

public final class TranslateFragment extends BaseBindingFragment<ScrollBinding> {

    public static final Companion companion = new Companion(null);
    /**
     * True when the store reports lastResult as completed. It is set from toggleNoteCompleted,
     * reset to false on each new result, and chooses which saved icon is shown.
     */
    private boolean translated;

    /**
     * Set when a request is posted and cleared in showTranslation. translate returns early while
     * it is true, so repeated taps send a single request.
     */
    private boolean loading;
    /**
     * Store record for the most recently shown translation. It is null until the first result, and
     * saveTranslation only shows a toast while it is null.
     */
    private DownloadRecord lastResult;
    /**
     * Passed to the picker as the current choice and to addNote with each result; only the target
     * value goes through PathResolver.
     */
    private String sourceLang = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String targetLang = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public ScrollBinding createBinding(LayoutInflater inflater, ViewGroup container) {

        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // attachToParent is false because a fragment's view is attached by the fragment framework,
        // not at inflation time.
        ScrollBinding inflated = ScrollBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, StringDecoder.decode(new byte[]{}, new byte[]{}));

        return inflated;
    }

    @Override
    public void initViews() {

        // The store is loaded before the binding check, so it is ready even if the method returns
        // early and no listeners are set.
        ReaderStore store = ReaderStore.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

        store.load(context);

        ScrollBinding b = getBinding();
        if (b == null) {
            return;
        }

        // The result views start blank, so copy and favourite see empty text until a translation
        // arrives.
        b.originalText.setText("");
        b.translationText.setText("");

        b.inputField.addTextChangedListener(new InputCounterWatcher(b));

        // The handlers are static and take the fragment explicitly; value is the reference they
        // capture.
        TranslateFragment value = this;

        // Clear-input and clear-all do the same thing: both only empty the input field, and the
        // shown original and translation stay.
        b.clearInputButton.setOnClickListener(v -> onClearInputClick(value, v));
        b.clearAllButton.setOnClickListener(v -> onClearAllClick(value, v));

        b.translateButton.setOnClickListener(v -> onTranslateClick(value, v));
        b.swapButton.setOnClickListener(v -> swapLanguages(value, v));
        b.sourceLanguageText.setOnClickListener(v -> pickSourceLanguage(value, v));
        b.targetLanguageText.setOnClickListener(v -> pickTargetLanguage(value, v));

        // The three containers act as copy, save-toggle and favourite; copy and favourite read the
        // binding captured here.
        b.topContainer.setOnClickListener(v -> copyResult(b, value, v));
        b.middleContainer.setOnClickListener(v -> saveTranslation(value, v));
        b.bottomContainer.setOnClickListener(v -> addToFavorites(b, value, v));

        // Each open button starts the viewer with its own decoded extra value.
        b.openLinkButton.setOnClickListener(v -> onOpenLinkClick(value, v));
        b.openSourceButton.setOnClickListener(v -> onOpenSourceClick(value, v));
        b.openTargetButton.setOnClickListener(v -> onOpenTargetClick(value, v));
    }

    private static final void onClearInputClick(TranslateFragment fragment, View unused) {

        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fragment.clearInput();
    }

    private static final void onClearAllClick(TranslateFragment fragment, View unused) {

        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fragment.clearInput();
    }

    private static final void onTranslateClick(TranslateFragment fragment, View unused) {

        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fragment.translate();
    }

    /**
     * Clearing the Editable in place fires the input watcher, so the counter drops to 0.
     */
    private final void clearInput() {

        ScrollBinding b = getBinding();
        if (b == null) {
            return;
        }

        Editable clearable = b.inputField == null ? null : b.inputField.getText();
        if (clearable != null) {
            clearable.clear();
        }
    }

    /**
     * Exchanges the two values through a temporary and refreshes both labels; for example, source
     * A and target B become source B and target A. Nothing is retranslated, and lastResult keeps
     * the old pair.
     */
    private static final void swapLanguages(TranslateFragment fragment, View unused) {

        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));

        String tmp = fragment.sourceLang;
        fragment.sourceLang = fragment.targetLang;
        fragment.targetLang = tmp;

        fragment.updateLanguageLabels();
    }

    private static final void pickSourceLanguage(TranslateFragment fragment, View unused) {

        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fragment.showLanguagePicker(true);
    }

    private static final void pickTargetLanguage(TranslateFragment fragment, View unused) {

        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fragment.showLanguagePicker(false);
    }

    /**
     * The three open handlers differ only in the string they pass to openViewer.
     */
    private static final void onOpenSourceClick(TranslateFragment fragment, View unused) {

        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fragment.openViewer(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static final void onOpenTargetClick(TranslateFragment fragment, View unused) {

        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fragment.openViewer(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static final void onOpenLinkClick(TranslateFragment fragment, View unused) {

        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fragment.openViewer(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null or blank translation, such as only spaces, shows a toast without touching the
     * clipboard. Otherwise the view text is copied as plain text when the ClipboardManager service
     * is returned.
     */
    private static void copyResult(ScrollBinding b, TranslateFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(b, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));

        CharSequence raw = b.translationText.getText();
        boolean empty = raw == null || StringsKt.isBlank(raw);

        String message;
        if (empty) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            ClipboardManager manager = (ClipboardManager)
                    fragment.requireContext().getSystemService(ClipboardManager.class);

            if (manager != null) {
                ClipData clip = ClipData.newPlainText(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        b.translationText.getText()
                );
                manager.setPrimaryClip(clip);
            }

            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * With no shown result, nothing is stored and a toast is shown. Otherwise the store's toggle
     * result becomes translated, which chooses both the icon and the toast text.
     */
    private static void saveTranslation(TranslateFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));

        DownloadRecord entry = fragment.lastResult;
        if (entry == null) {
            Toast.makeText(fragment.requireContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }

        ReaderStore store = ReaderStore.INSTANCE;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

        fragment.translated = store.toggleNoteCompleted(context, entry);
        fragment.updateTranslatedIcon();

        String message = fragment.translated
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});

        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the displayed original rather than the input field, so edits made after translating
     * are not included.
     */
    private static void addToFavorites(ScrollBinding b, TranslateFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(b, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));

        CharSequence inputRaw = b.originalText.getText();
        // Null view text becomes an empty string, so the store always receives non-null input and
        // output, even before any translation.
        String input = (inputRaw == null) ? null : inputRaw.toString();
        if (input == null) {
            input = "";
        }

        CharSequence outputText = b.translationText.getText();
        String outputRaw = (outputText == null) ? null : outputText.toString();
        if (outputRaw == null) {
            outputRaw = "";
        }
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

        ReaderStore store = ReaderStore.INSTANCE;
        Context ctx = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The boolean from the store chooses between the two toasts.
        boolean added = store.addTagIfAbsent(ctx, input, outputRaw, tag);

        String message = added
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});

        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * requireContext throws IllegalStateException if the fragment is no longer attached when this
     * runs.
     */
    private void openViewer(String input) {
        startActivity(new Intent(this.requireContext(), TranslatorActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), input));
    }

    /**
     * The title and the preselected value depend on which side is being picked. emptyArgs, a
     * zero-length array, is passed as the third argument, and the callback writes the choice back
     * through the static setters.
     */
    private final void showLanguagePicker(boolean forSource) {

        OptionDialog dialog = OptionDialog.instance;

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

        String title = forSource
            ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{});

        dialog.show(context, title, emptyArgs,
            forSource ? sourceLang : targetLang,
            new LanguagePickCallback(forSource, this));
    }

    /**
     * The empty check runs before the loading check, so blank input always gets its toast, even
     * mid-request. For example, "  hi  " is trimmed to "hi" and sent, while "   " trims to "" and
     * stops here.
     */
    private final void translate() {

        ScrollBinding b = getBinding();
        if (b == null) return;

        CharSequence raw = b.inputField.getText();
        String input = raw == null ? null : StringsKt.trim(raw.toString()).toString();

        if (input == null || input.isEmpty()) {
            Toast.makeText(requireContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }

        if (loading) return;

        // Only the target language is resolved; a null result stops here before any state changes.
        String target = PathResolver.INSTANCE.resolve(targetLang);

        if (target == null) {
            Toast.makeText(requireContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }

        // State changes only after every check passes, so the early returns leave the button
        // enabled.
        loading = true;

        b.translateButton.setEnabled(false);
        b.translateButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The trimmed input is captured by the callback and later shown as the original text.
        String query = input;

        // The result may arrive off the UI thread, so views are touched only inside runOnUiThread.
        // If the fragment has no activity by then, the result is dropped.
        SignedRequest.INSTANCE.post(query, target, new SignedRequest.ResultCallback() {
            @Override
            public void onResult(final String raw) {

                Activity activity = TranslateFragment.this.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() ->
                        deliver(TranslateFragment.this, query, raw)
                    );
                }
            }

            // Trims the raw response and maps null to an empty string, which showTranslation
            // treats as a failure and reports with a toast.
            private static void deliver(TranslateFragment fragment, String incoming, String result) {
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(incoming, StringDecoder.decode(new byte[]{}, new byte[]{}));

            String trimmed = (result == null) ? null : StringsKt.trim(result).toString();
            String safe = (trimmed == null) ? "" : trimmed;

            deliverTranslation(fragment, incoming, safe);
        }
        });
    }

    /**
     * The loading flag and the button are reset before any other check, so even an empty result
     * lets the user retry.
     */
    private final void showTranslation(String original, String translated) {

        loading = false;

        ScrollBinding b = getBinding();
        if (b == null) return;

        b.translateButton.setEnabled(true);
        b.translateButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (translated.length() == 0) {
            Toast.makeText(requireContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }

        // Only a non-empty result reaches this point: it replaces both views, is stored, and
        // resets translated so the icon shows the unsaved state.
        b.originalText.setText(original);
        b.translationText.setText(translated);

        ReaderStore store = ReaderStore.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The mask 32 sets bit 5, so the sixth value argument, passed as null here, takes its
        // declared default.
        lastResult = ReaderStore.addNote$default(store, context, sourceLang, targetLang, original, translated, null, 32, null);

        this.translated = false;
        updateTranslatedIcon();
    }

    /**
     * When the binding is gone, the fields still hold the new values and the labels catch up on
     * the next call.
     */
    private final void updateLanguageLabels() {

        ScrollBinding b = getBinding();
        if (b == null) return;

        b.sourceLanguageText.setText(sourceLang);
        b.targetLanguageText.setText(targetLang);
    }

    /**
     * Chooses the drawable from Colors when translated is true and from ResourceIds otherwise. A
     * missing binding or icon view leaves the image unchanged.
     */
    private final void updateTranslatedIcon() {

        ScrollBinding b = getBinding();
        if (b == null) return;

        ImageView image = b.savedIcon;
        if (image == null) return;

        int icon = this.translated
                ? Colors.activeIcon
                : ResourceIds.inactiveIcon;

        image.setImageResource(icon);
    }

    /**
     * These static bridges let the anonymous callback and LanguagePickCallback reach private
     * members. deliverTranslation must run on the UI thread because showTranslation touches views.
     */
    public static final void deliverTranslation(TranslateFragment fragment, String incoming, String result) {
        fragment.showTranslation(incoming, result);
    }

    public static final void setSourceLang(TranslateFragment fragment, String lang) {
        fragment.sourceLang = lang;
    }

    public static final void setTargetLang(TranslateFragment fragment, String lang) {
        fragment.targetLang = lang;
    }

    public static final void onLanguagesUpdated(TranslateFragment fragment) {
        fragment.updateLanguageLabels();
    }

    /**
     * Has no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Shared zero-length array passed to the picker dialog.
     */
    private static final String[] emptyArgs = {};
}
