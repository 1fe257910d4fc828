/*
 * Runs a capture-and-process screen: the user picks a filter and two path values, takes a photo
 * (or arrives with an image URI), and the bitmap is uploaded on a background thread. Non-blank
 * text from the upload is then posted to the resolved target through SignedRequest. A non-blank
 * reply is captioned onto the image, cached, and shown on FeedItemScreen. The isBusy flag is
 * shared across these steps: it blocks new captures and edits until showProcessingError or
 * resetState clears it. The camera flow shares pendingUri and tempFile between launchCamera,
 * onCameraResult and discardTempFile.
 */
package photo.feature.edit.capture;

import activity.BaseActivity;

import app.upload.ImageUploader;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import app.picker.ImagePickerActivity;

import app.binding.frame.FrameBinding;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.image2.ImageCache;

import app.ui.dialog.OptionDialog;

import app.dialog.ConfirmDialog;

import app.image.ImageProcessor;

import kotlin.Pair;
import kotlin.TuplesKt;

import model.UploadOutcome;

import app.language.PathResolver;

import resources.Backgrounds;

import app.ui.feed.FeedItemScreen;

import app.signing.SignedRequest;

import strings.StringDecoder;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class PhotoEditActivity extends BaseActivity<FrameBinding> {

    @Deprecated
    public static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Deprecated
    public static final String tempFilePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Deprecated
    public static final String tempFileSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Deprecated
    public static final String originalFilterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Deprecated
    public static final String warmFilterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Deprecated
    public static final String coolFilterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Deprecated
    public static final String monoFilterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Deprecated
    public static final String vintageFilterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Private no-op holder; nothing in this class reads it.
     */
    private static final PhotoEditActivity.Companion Companion = new PhotoEditActivity.Companion(null);

    /**
     * Content URI handed to the camera for its output; read back in onCameraResult and cleared by
     * discardTempFile.
     */
    private Uri pendingUri;
    /**
     * True from processBitmap until showProcessingError or resetState; while set, new captures,
     * reprocessing and opening the editor are ignored.
     */
    private boolean isBusy;

    /**
     * Cache file backing pendingUri; kept only so discardTempFile can delete it.
     */
    private File tempFile;

    private String beforePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String afterPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String selectedFilter = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final ActivityResultLauncher<String[]> permissionLauncher;
    private final ActivityResultLauncher<Uri> cameraLauncher;

    /**
     * Both launchers are registered during construction, because AndroidX requires
     * registerForActivityResult to be called before the activity reaches STARTED.
     */
    public PhotoEditActivity() {
        super();
        PhotoEditActivity activity = this;
        ActivityResultLauncher<Uri> launcher = registerForActivityResult(new ActivityResultContracts.TakePicture(), result -> onCameraResult(activity, result));
        this.cameraLauncher = launcher;
        this.permissionLauncher = registerPermissionCallback(result -> onPermissionResult(activity, result));
    }

    @Override
    protected void initView() {
        // Each of the three extras replaces its field's default only when present and non-blank,
        // so a missing or whitespace-only extra keeps the initial value.
        String beforeExtra = this.getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (beforeExtra == null) {
            beforeExtra = "";
        }
        boolean isBlank = StringsKt.isBlank(beforeExtra);
        if (!isBlank) {
            this.beforePath = beforeExtra;
        }
        String afterExtra = this.getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (afterExtra == null) {
            afterExtra = "";
        }
        isBlank = StringsKt.isBlank(afterExtra);
        if (!isBlank) {
            this.afterPath = afterExtra;
        }
        String filterExtra = this.getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (filterExtra == null) {
            filterExtra = "";
        }
        isBlank = StringsKt.isBlank(filterExtra);
        if (!isBlank) {
            this.selectedFilter = filterExtra;
        }

        PhotoEditActivity activity = this;
        this.getBinding().iconView.setOnClickListener(v -> onBackClick(activity, v));
        this.getBinding().beforeLabel.setOnClickListener(v -> onLoadBeforeClick(activity, v));
        this.getBinding().afterLabel.setOnClickListener(v -> onLoadAfterClick(activity, v));
        this.getBinding().swapButton.setOnClickListener(v -> onSwapClick(activity, v));
        this.getBinding().pickButton.setOnClickListener(v -> onPickClick(activity, v));
        this.getBinding().editButton.setOnClickListener(v -> onEditClick(activity, v));

        // Each chip's lambda captures its own key, so a tap selects exactly that chip's filter.
        for (Pair<String, TextView> pair : this.buildFilterButtons()) {
            String key = pair.getFirst();
            PhotoEditActivity owner = this;
            pair.getSecond().setOnClickListener(v -> onFilterClick(owner, key, v));
        }

        // Labels and chip highlighting are refreshed before loadIntentImage, which may immediately
        // switch the screen into the busy preview state.
        this.updatePathLabels();
        this.updateFilterSelection();
        this.loadIntentImage();
    }

    @Override
    protected FrameBinding createBinding() {
        FrameBinding binding = FrameBinding.inflate(this.getLayoutInflater());
        return binding;
    }

    /**
     * Exactly one chip matches selectedFilter and gets the selected background with white text;
     * the others get the unselected background and the parsed colour. The title is rebuilt around
     * the current filter key.
     */
    private final void updateFilterSelection() {
        for (Pair<String, TextView> pair : this.buildFilterButtons()) {
            String key = pair.getFirst();
            TextView button = pair.getSecond();
            boolean isSelected = Intrinsics.areEqual(key, this.selectedFilter);
            button.setBackgroundResource(isSelected ? Backgrounds.selected : Backgrounds.unselected);
            button.setTextColor(isSelected ? Color.WHITE : Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        this.getBinding().titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.selectedFilter + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a new list of the five key/chip pairs on every call; both initView and
     * updateFilterSelection iterate it.
     */
    private final List<Pair<String, TextView>> buildFilterButtons() {
        return CollectionsKt.listOf(TuplesKt.to(originalFilterKey, this.getBinding().originalFilterChip), TuplesKt.to(warmFilterKey, this.getBinding().warmFilterChip), TuplesKt.to(coolFilterKey, this.getBinding().coolFilterChip), TuplesKt.to(monoFilterKey, this.getBinding().monoFilterChip), TuplesKt.to(vintageFilterKey, this.getBinding().vintageFilterChip));
    }

    private final void updatePathLabels() {
        TextView beforeLabel = this.getBinding().beforeLabel;
        ImageProcessor processor = ImageProcessor.INSTANCE;
        beforeLabel.setText(processor.normalize(this.beforePath));
        this.getBinding().afterLabel.setText(processor.normalize(this.afterPath));
    }

    /**
     * Opens the option dialog titled for the chosen side, with that side's current path as the
     * preselected value. SelectionCallback writes the picked value back to the same side.
     */
    private final void pickImage(boolean isBefore) {
        OptionDialog.instance.show(this,
                isBefore ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}),
                ImageProcessor.INSTANCE.getEmptyArray(),
                isBefore ? this.beforePath : this.afterPath,
                new SelectionCallback(isBefore, this));
    }

    /**
     * Ignored while busy. afterPath must resolve to a target before any work starts; if it does
     * not, a toast is shown and nothing changes. Otherwise the buttons are disabled and the
     * preview replaces the content frame, all before the upload thread starts, so double taps
     * cannot start a second job.
     */
    private final void processBitmap(Bitmap bitmap) {
        if (!this.isBusy) {
            String target = PathResolver.INSTANCE.resolve(this.afterPath);
            if (target == null) {
                Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            } else {
                this.isBusy = true;
                this.getBinding().pickButton.setEnabled(false);
                this.getBinding().editButton.setEnabled(false);
                this.getBinding().previewImage.setImageBitmap(bitmap);
                this.getBinding().previewImage.setVisibility(View.VISIBLE);
                this.getBinding().contentFrame.setVisibility(View.GONE);
                this.getBinding().titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.selectedFilter + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.getBinding().statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                PhotoEditActivity activity = this;
                // The upload runs off the UI thread; its outcome is posted back with
                // runOnUiThread.
                new Thread(() -> processInBackground(bitmap, activity, target)).start();
            }
        }
    }

    private static final void processInBackground(Bitmap bitmap, PhotoEditActivity activity, String target) {
        UploadOutcome outcome = ImageUploader.INSTANCE.upload(bitmap);
        activity.runOnUiThread(() -> onProcessed(activity, outcome, bitmap, target));
    }

    private static final void onProcessed(PhotoEditActivity activity, UploadOutcome outcome, Bitmap bitmap, String target) {
        // The result may arrive after the screen has closed; skipping finished or destroyed
        // activities keeps views from being touched in that case.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            String raw = outcome.getText();
            String text;
            if (raw != null) {
                // The text is trimmed first, so "  abc \n" continues as "abc", while null or "   "
                // becomes "" and takes the error path.
                text = StringsKt.trim(raw).toString();
            } else {
                text = null;
            }
            if (text == null) {
                text = "";
            }
            if (text.length() == 0) {
                String error = outcome.getError();
                // Uses the outcome's error message when present, otherwise a fixed fallback;
                // showProcessingError also clears isBusy and re-enables the buttons.
                activity.showProcessingError(error == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error);
                return;
            }
            activity.getBinding().titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            activity.getBinding().statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Second stage: the recognised text is posted to the target resolved in processBitmap,
            // and the original bitmap is carried along for the final render.
            activity.submitText(bitmap, text, target);
        }
    }

    private final void submitText(Bitmap bitmap, String text, String target) {
        SignedRequest.INSTANCE.post(text, target, new SignedRequest.ResultCallback() {
            // Same guard and trim rule as onProcessed: an empty or null reply becomes an error,
            // and a non-blank one is passed on, trimmed, as the caption.
            private static final void handleResult(PhotoEditActivity activity, String result, Bitmap bitmap, String text) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    String trimmed;
                    if (result != null) {
                        trimmed = StringsKt.trim(result).toString();
                    } else {
                        trimmed = null;
                    }
                    if (trimmed == null) {
                        trimmed = "";
                    }
                    if (trimmed.length() == 0) {
                        PhotoEditActivity.reportProcessingError(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    PhotoEditActivity.bindingOf(activity).titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    PhotoEditActivity.bindingOf(activity).statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    PhotoEditActivity.deliverResult(activity, bitmap, text, trimmed);
                }
            }

            // Hops to the UI thread before touching any views, whichever thread delivers the
            // reply.
            @Override
            public void onResult(String result) {
                PhotoEditActivity activity = PhotoEditActivity.this;
                activity.runOnUiThread(() -> handleResult(activity, result, bitmap, text));
            }
        });
    }

    /**
     * If the launching intent carries a non-blank image URI, the image is decoded and processed at
     * once, without the camera. A decode that returns null only shows a toast.
     */
    private final void loadIntentImage() {
        String stringExtra = this.getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (stringExtra == null) {
            stringExtra = "";
        }
        boolean isBlank = StringsKt.isBlank(stringExtra);
        if (isBlank) {
            return;
        }
        ImageProcessor processor = ImageProcessor.INSTANCE;
        ContentResolver resolver = this.getContentResolver();
        Uri uri = Uri.parse(stringExtra);
        Bitmap bitmap = processor.loadScaledBitmap(resolver, uri);
        if (bitmap == null) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        this.processBitmap(bitmap);
    }

    private final void showProcessingError(String message) {
        this.isBusy = false;
        this.getBinding().pickButton.setEnabled(true);
        this.getBinding().editButton.setEnabled(true);
        this.getBinding().titleText.setText(this.selectedFilter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.getBinding().statusText.setText(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The bitmap is decoded before discardTempFile runs, because that call deletes the file and
     * clears pendingUri. After decoding, the bitmap is held in memory, so removing the file is
     * fine. A cancelled capture shows one toast, and a capture whose image fails to decode shows
     * another.
     */
    private static final void onCameraResult(PhotoEditActivity activity, Boolean success) {
        Uri uri = activity.pendingUri;
        Bitmap bitmap;
        if (success && uri != null) {
            ImageProcessor processor = ImageProcessor.INSTANCE;
            ContentResolver resolver = activity.getContentResolver();
            bitmap = processor.loadScaledBitmap(resolver, uri);
        } else {
            bitmap = null;
        }
        activity.discardTempFile();
        if (!success) {
            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        if (bitmap == null) {
            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        } else {
            activity.processBitmap(bitmap);
        }
    }

    /**
     * Stores the URI before launching so the callback can find it. A launch that throws is wrapped
     * as a Result failure, and the temp file is then removed and a toast shown.
     */
    private final void launchCamera() {
        Uri uri = this.createCameraUri();
        if (uri == null) {
            return;
        }
        this.pendingUri = uri;
        Object result;
        try {
            this.cameraLauncher.launch(uri);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            // ResultKt.createFailure wraps the throwable in a Result.Failure, which the instanceof
            // check below detects.
            result = ResultKt.createFailure(e);
        }

        if (result instanceof Result.Failure) {
            this.discardTempFile();
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletion is attempted only when a file exists, and its result is ignored. Both references
     * are cleared in every case, so later callbacks see no pending capture.
     */
    private final void discardTempFile() {
        File file = this.tempFile;
        if (file != null) {
            file.delete();
        }

        this.tempFile = null;
        this.pendingUri = null;
    }

    /**
     * Creates a temp file in a subfolder of the app cache, creating the folder if needed. The file
     * is shared through a FileProvider whose authority is the package name plus a fixed suffix.
     * Any failure removes the partial file, shows a toast and returns null, which makes
     * launchCamera return without launching.
     */
    private final Uri createCameraUri() {
        // holds either the content Uri or a wrapped failure
        Object result;
        try {
            File dir = new File(this.getCacheDir(), cacheDirName);
            dir.mkdirs();
            // tempFile is assigned before getUriForFile so that a failure there can still delete
            // the created file.
            File file = this.tempFile = File.createTempFile(tempFilePrefix, tempFileSuffix, dir);
            result = FileProvider.getUriForFile(this, this.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }

        if (result instanceof Result.Failure) {
            this.discardTempFile();
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            result = null;
        }

        return (Uri) result;
    }

    private static final void onEditClick(PhotoEditActivity activity, View view) {
        activity.openEditor();
    }

    /**
     * Hands the current paths and filter to ImagePickerActivity; nothing happens while a job is
     * running.
     */
    private final void openEditor() {
        if (!this.isBusy) {
            this.startActivity(new Intent(this, ImagePickerActivity.class)
                    .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), this.beforePath)
                    .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), this.afterPath)
                    .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), this.selectedFilter));
        }
    }

    private static final void onFilterClick(PhotoEditActivity activity, String filter, View view) {
        activity.selectedFilter = filter;
        activity.updateFilterSelection();
    }

    private static final void onBackClick(PhotoEditActivity activity, View view) {
        activity.finish();
    }

    private static final void onLoadBeforeClick(PhotoEditActivity activity, View view) {
        activity.pickImage(true);
    }

    private static final void onLoadAfterClick(PhotoEditActivity activity, View view) {
        activity.pickImage(false);
    }

    /**
     * Exchanges the two paths through a temporary variable, then redraws both labels.
     */
    private static final void onSwapClick(PhotoEditActivity activity, View view) {
        String previousBefore = activity.beforePath;
        activity.beforePath = activity.afterPath;
        activity.afterPath = previousBefore;
        activity.updatePathLabels();
    }

    private static final void onPickClick(PhotoEditActivity activity, View view) {
        activity.requestCameraPermission();
    }

    /**
     * Success is judged only by the map entry for one permission being Boolean.TRUE; a missing
     * entry counts as denied. A denial increments the stored count and picks the message from it.
     * For example, the first denial moves the count from 0 to 1 and shows the second message. The
     * next denial reaches 2 and shows the first, after which requestCameraPermission stops
     * offering the dialog.
     */
    private static final void onPermissionResult(PhotoEditActivity activity, Map permissions) {
        if (Intrinsics.areEqual(permissions.get(StringDecoder.decode(new byte[]{}, new byte[]{})), Boolean.TRUE)) {
            activity.resetAttemptCount();
            activity.launchCamera();
        } else {
            Toast.makeText(activity, activity.incrementAttemptCount() >= 2 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }

    private final void requestCameraPermission() {
        if (this.isBusy) {
            return;
        }
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so the camera opens without asking.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            this.launchCamera();
            return;
        }
        // Once two denials have been stored, only a toast is shown and no request is made.
        if (this.getAttemptCount() >= 2) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        // Adapts the permission request to the Function0 callback that ConfirmDialog runs when the
        // user confirms.
        final class PermissionRequest extends Lambda implements Function0 {
            PermissionRequest() {
                super(0);
            }

            public final void launchRequest() {
                PhotoEditActivity.permissionLauncherOf(PhotoEditActivity.this)
                        .launch(new String[]{});
            }

            @Override
            public Object invoke() {
                launchRequest();
                return Unit.INSTANCE;
            }
        }
        new ConfirmDialog(this,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.selectedFilter + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, new PermissionRequest(), 48, null).show();
    }

    /**
     * The attempt counter lives in private SharedPreferences, so it persists across launches. A
     * grant resets it to 0.
     */
    private final void resetAttemptCount() {
        this.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).apply();
    }

    /**
     * apply writes asynchronously, but SharedPreferences updates its in-memory copy at once, so
     * the next getAttemptCount already sees newCount.
     */
    private final int incrementAttemptCount() {
        int newCount = this.getAttemptCount() + 1;
        this.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit()
                .putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), newCount)
                .apply();
        return newCount;
    }

    private final int getAttemptCount() {
        return this.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * Returns the screen to its idle state. The intent extras are removed so a recreated activity
     * does not reload the old values. Paths return to their defaults and the filter to the
     * original key, the preview is hidden, and the buttons are re-enabled.
     */
    private final void resetState() {
        this.isBusy = false;
        this.getIntent().removeExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.getIntent().removeExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.getIntent().removeExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.getIntent().removeExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.beforePath = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.afterPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.selectedFilter = originalFilterKey;
        this.updatePathLabels();
        this.updateFilterSelection();
        this.getBinding().previewImage.setImageDrawable(null);
        this.getBinding().previewImage.setVisibility(View.GONE);
        this.getBinding().contentFrame.setVisibility(View.VISIBLE);
        this.getBinding().pickButton.setEnabled(true);
        this.getBinding().editButton.setEnabled(true);
        this.getBinding().statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The caption is drawn onto a rendered copy, and both the original and rendered bitmaps are
     * cached with the text and reply. The paths and filter are read into locals first because
     * resetState overwrites them before the next screen is started.
     */
    private final void saveAndShowResult(Bitmap bitmap, String text, String result) {
        ImageProcessor processor = ImageProcessor.INSTANCE;
        Resources resources = this.getResources();
        Bitmap rendered = processor.addCaption(resources, bitmap, result);
        ImageCache.INSTANCE.store(bitmap, rendered, text, result);
        String before = this.beforePath;
        String after = this.afterPath;
        String filter = this.selectedFilter;
        this.resetState();
        this.startActivity(new Intent(this, FeedItemScreen.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), before)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), after)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), filter));
    }

    /**
     * Static bridges that let the anonymous callback, the permission lambda and SelectionCallback
     * reach this activity's private members.
     */
    public static final void deliverResult(PhotoEditActivity activity, Bitmap bitmap, String text, String result) {
        activity.saveAndShowResult(bitmap, text, result);
    }

    public static final FrameBinding bindingOf(PhotoEditActivity activity) {
        return activity.getBinding();
    }

    public static final ActivityResultLauncher permissionLauncherOf(PhotoEditActivity activity) {
        return activity.permissionLauncher;
    }

    public static final void setBeforePath(PhotoEditActivity activity, String path) {
        activity.beforePath = path;
    }

    public static final void setAfterPath(PhotoEditActivity activity, String path) {
        activity.afterPath = path;
    }

    public static final void reportProcessingError(PhotoEditActivity activity, String message) {
        activity.showProcessingError(message);
    }

    public static final void refreshLabels(PhotoEditActivity activity) {
        activity.updatePathLabels();
    }

    private static final class Companion {
        private Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
