/*
 * Lets the user set a front and a back value, photographs a page with the camera into a cache
 * file, reads text from the photo, posts that text with the back value through SignedRequest, and
 * then opens FeedItemScreen with the result. Control runs from a scan click through the permission
 * check to capturePhoto and onCaptureResult, then processCapturedBitmap. From there the text comes
 * from Translator when it reports the source available, and otherwise from an upload on a worker
 * thread. Each path then goes on to translateText and openResultScreen. The processing flag is
 * shared by these steps and blocks a second scan until showError or resetState clears it.
 * pendingUri and tempFile live only from capturePhoto until the capture result has been handled.
 */
package photo.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import activity.BaseActivity;

import app.ui.feed.FeedItemScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import databinding.ScanBinding;

import app.dialog.ConfirmDialog;

import app.image2.ImageCache;

import app.image.ImageProcessor;

import app.language.PathResolver;

import model.UploadOutcome;

import ocr.Translator;

import app.ui.dialog.OptionDialog;

import strings.StringDecoder;

import app.signing.SignedRequest;

import app.upload.ImageUploader;

import java.io.File;
import java.util.Map;

public final class ImageScanActivity extends BaseActivity<ScanBinding> {

  @Deprecated
  public static final String cacheDirName;

  @Deprecated
  public static final String tempFilePrefix;

  @Deprecated
  public static final String tempFileSuffix;
  private static final ImageScanActivity.DefaultMarker marker;


  /**
   * Receives the camera result and writes the photo to the Uri passed to launch, which is
   * pendingUri.
   */
  private final ActivityResultLauncher<Uri> captureLauncher;
  private final ActivityResultLauncher<String[]> permissionLauncher;
  /**
   * frontText and backText are the two user-chosen values. The swap button exchanges them,
   * PathResolver turns them into source and target values when a photo arrives, and resetState
   * resets them after a result opens.
   */
  private String frontText;
  private String backText;
  /**
   * Set when a bitmap is accepted and cleared by showError or resetState, so
   * requestCameraPermission and processCapturedBitmap ignore calls while a scan is running.
   */
  private boolean processing;
  private final String prefsName;
  /**
   * Set by capturePhoto before the camera launches and cleared by deleteTempFile, so
   * onCaptureResult sees null when no capture is pending.
   */
  private Uri pendingUri;
  private File tempFile;

  public ImageScanActivity() {
    this.frontText = StringDecoder.decode(new byte[]{}, new byte[]{});
    this.backText = StringDecoder.decode(new byte[]{}, new byte[]{});
    this.prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});
    ImageScanActivity activity = this;
    // AndroidX requires result launchers to be registered before the activity is started, which is
    // why both are registered in the constructor and not in a click handler.
    ActivityResultLauncher<Uri> captureLauncher = this.registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> onCaptureResult(activity, success));
    this.captureLauncher = captureLauncher;
    this.permissionLauncher = this.registerPermissionCallback(result -> onPermissionResult(activity, result));
  }

  @Override
  protected void initView() {
    ImageScanActivity activity = this;
    this.getBinding().closeButton.setOnClickListener(view -> onCloseClick(activity, view));
    this.getBinding().frontTextView.setOnClickListener(view -> onEditFrontClick(activity, view));
    this.getBinding().backTextView.setOnClickListener(view -> onEditBackClick(activity, view));
    this.getBinding().swapButton.setOnClickListener(view -> onSwapClick(activity, view));
    this.getBinding().scanButton.setOnClickListener(view -> onScanClick(activity, view));
    // Fills both text views with the initial values before the user touches anything.
    this.refreshTexts();
  }

  @Override
  protected ScanBinding createBinding() {
    ScanBinding binding = ScanBinding.inflate(this.getLayoutInflater());
    return binding;
  }

  private static final void onCloseClick(ImageScanActivity activity, View view) {
    activity.finish();
  }

  private static final void onEditFrontClick(ImageScanActivity activity, View view) {
    activity.openTextEditor(true);
  }

  private static final void onEditBackClick(ImageScanActivity activity, View view) {
    activity.openTextEditor(false);
  }

  private static final void onSwapClick(ImageScanActivity activity, View view) {
    String previousFront = activity.frontText;
    activity.frontText = activity.backText;
    activity.backText = previousFront;
    activity.refreshTexts();
  }

  private static final void onScanClick(ImageScanActivity activity, View view) {
    activity.requestCameraPermission();
  }

  /**
   * The steps run in order: an active scan is ignored, an already granted permission goes straight
   * to capture, and two or more stored refusals only show a toast. Otherwise a ConfirmDialog is
   * shown, and its confirm action launches the permission request.
   */
  private final void requestCameraPermission() {
    if (this.processing) {
      return;
    }
    // A result of 0 is PackageManager.PERMISSION_GRANTED.
    if (androidx.core.content.ContextCompat.checkSelfPermission(this, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
      this.capturePhoto();
      return;
    }
    // For example, after two refusals getAttemptCount returns 2, so no dialog opens and the system
    // prompt is not requested again from here.
    if (this.getAttemptCount() >= 2) {
      Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
      return;
    }
    // Handed to ConfirmDialog as its confirm action; invoking it launches the activity's
    // permission launcher.
    final class PermissionRequest extends Lambda implements Function0 {
      PermissionRequest() {
        super(0);
      }

      public final void requestPermissions() {
        ImageScanActivity.permissionLauncherOf(ImageScanActivity.this)
            .launch(new String[]{});
      }

      @Override
      public Object invoke() {
        requestPermissions();
        return Unit.INSTANCE;
      }
    }
    // 48 marks the two null arguments as defaults
    new ConfirmDialog(this,
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, new PermissionRequest(), 48, null).show();
  }

  // Counts refused permission requests across launches
  private final void resetAttemptCount() {
    // Zeroed after a grant, so the limit of two applies only to refusals since the last grant.
    this.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).apply();
  }

  /**
   * Reads the stored count, writes count + 1, and returns it. apply updates the in-memory
   * preferences at once, so a following getAttemptCount already sees the new value. For example, a
   * stored 1 becomes 2, which selects the second toast text in onPermissionResult.
   */
  private final int incrementAttemptCount() {
    int count = this.getAttemptCount() + 1;
    this.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count).apply();
    return count;
  }

  /**
   * Returns 0 when nothing has been stored yet.
   */
  private final int getAttemptCount() {
    return this.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
  }

  /**
   * Shows OptionDialog with the current front or back value preselected. ResultCallback writes the
   * picked value back to the same side and refreshes the views.
   */
  private final void openTextEditor(boolean isFront) {
    OptionDialog.instance.show(this,
        isFront
            ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{}),
        ImageProcessor.INSTANCE.getEmptyArray(), isFront ? this.frontText : this.backText, new ResultCallback(isFront, this));
  }

  /**
   * ImageUploader.upload is called on a new thread so the UI thread is not held. recognizeText
   * then returns to the main thread through runOnUiThread, because views may only be changed
   * there.
   */
  private final void processInBackground(final Bitmap bitmap, final String targetLanguage) {
    this.getBinding().statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    ImageScanActivity activity = this;
    Thread thread = new Thread(() -> recognizeText(bitmap, activity, targetLanguage));
    thread.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
    thread.start();
  }

  private static final void recognizeText(final Bitmap bitmap, final ImageScanActivity activity, final String targetLanguage) {
    final UploadOutcome outcome = ImageUploader.INSTANCE.upload(bitmap);
    activity.runOnUiThread(() -> showRecognizedText(activity, outcome, bitmap, targetLanguage));
  }

  /**
   * The activity may have closed while the upload ran, so nothing is touched in that case. Null or
   * whitespace-only text counts as empty; for example, "  " trims to "" and goes to showError with
   * the outcome's error, or a fallback message when that error is null.
   */
  private static final void showRecognizedText(ImageScanActivity activity, UploadOutcome outcome, Bitmap bitmap, String targetLanguage) {
    if (!activity.isFinishing() && !activity.isDestroyed()) {
      String rawText = outcome.getText();
      String text;
      if (rawText != null) {
        text = StringsKt.trim(rawText).toString();
      } else {
        text = null;
      }
      if (text == null) {
        text = "";
      }
      if (text.length() == 0) {
        String error = outcome.getError();
        activity.showError(error == null
            ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error);
        return;
      }
      activity.getBinding().statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
      activity.translateText(bitmap, text, targetLanguage);
    }
  }

  /**
   * Clears processing and re-enables the scan button so the user can retry. The preview image
   * stays visible.
   */
  private final void showError(String message) {
    this.processing = false;
    this.getBinding().scanButton.setEnabled(true);
    this.getBinding().statusText.setText(message);
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * If PathResolver returns null for either value, only a toast is shown and processing stays
   * false. When Translator does not report the source as available, the upload path is used
   * instead.
   */
  private final void processCapturedBitmap(final Bitmap bitmap) {
    if (this.processing) {
      return;
    }
    PathResolver resolver = PathResolver.INSTANCE;
    String sourceLanguage = resolver.resolve(this.frontText);
    final String targetLanguage = resolver.resolve(this.backText);
    if (sourceLanguage != null && targetLanguage != null) {
      this.processing = true;
      this.getBinding().scanButton.setEnabled(false);
      this.getBinding().previewImage.setImageBitmap(bitmap);
      this.getBinding().previewImage.setVisibility(View.VISIBLE);
      this.getBinding().statusText
          .setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
      Translator translator = Translator.INSTANCE;
      if (!translator.isAvailable(sourceLanguage)) {
        this.processInBackground(bitmap, targetLanguage);
        return;
      }
      // The result is checked the same way as in showRecognizedText. Empty text reports an error;
      // otherwise the trimmed text goes on to translateText.
      translator.translate(bitmap, sourceLanguage, new Translator.TranslateCallback() {
        @Override
        public void onResult(String rawText, String error) {
          if (!ImageScanActivity.this.isFinishing() && !ImageScanActivity.this.isDestroyed()) {
            String text;
            if (rawText != null) {
              text = StringsKt.trim(rawText).toString();
            } else {
              text = null;
            }
            if (text == null) {
              text = "";
            }
            if (text.length() == 0) {
              ImageScanActivity.reportError(ImageScanActivity.this,
                  error == null
                      ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error);
              return;
            }
            ImageScanActivity.bindingOf(ImageScanActivity.this).statusText
                .setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ImageScanActivity.translateAndShow(ImageScanActivity.this, bitmap, text, targetLanguage);
          }
        }
      });
      return;
    }
    Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
  }

  /**
   * Posts the recognized text with the target value. The callback hops to the UI thread before it
   * touches views, because the thread that calls onResult is not fixed here.
   */
  private final void translateText(final Bitmap bitmap, final String text, String targetLanguage) {
    SignedRequest.INSTANCE.post(text, targetLanguage, new SignedRequest.ResultCallback() {
      // A null or blank translation reports an error; otherwise the trimmed translation and the
      // original text are passed to openResult.
      private static final void showTranslation(ImageScanActivity activity, String translated, Bitmap image, String originalText) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
          String trimmed;
          if (translated != null) {
            trimmed = StringsKt.trim(translated).toString();
          } else {
            trimmed = null;
          }
          if (trimmed == null) {
            trimmed = "";
          }
          if (trimmed.length() == 0) {
            ImageScanActivity.reportError(activity,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
          }
          ImageScanActivity.bindingOf(activity).statusText
              .setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
          ImageScanActivity.openResult(activity, image, originalText, trimmed);
        }
      }

      @Override
      public void onResult(String translated) {
        ImageScanActivity activity = ImageScanActivity.this;
        // The bitmap and the original text are captured from translateText's parameters so the
        // result screen gets both alongside the translation.
        activity.runOnUiThread(() -> showTranslation(activity, translated, bitmap, text));
      }
    });
  }

  /**
   * Only the displayed text is normalized; frontText and backText keep their raw values.
   */
  private final void refreshTexts() {
    TextView frontView = this.getBinding().frontTextView;
    ImageProcessor processor = ImageProcessor.INSTANCE;
    frontView.setText(processor.normalize(this.frontText));
    this.getBinding().backTextView.setText(processor.normalize(this.backText));
  }

  /**
   * Creates a unique file in a cache subdirectory and wraps it in a content Uri whose authority is
   * the package name plus a suffix. That authority must match a FileProvider declared for the app.
   * Any failure deletes the file if it was created, shows a toast and returns null.
   */
  private final Uri createTempImageUri() {
    Uri uri;
    try {
      File dir = new File(this.getCacheDir(), cacheDirName);
      dir.mkdirs();
      // tempFile is assigned before getUriForFile so the catch block can delete the file if the
      // Uri cannot be built.
      File file = this.tempFile = File.createTempFile(tempFilePrefix, tempFileSuffix, dir);
      uri = FileProvider.getUriForFile(this,
          this.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    } catch (Throwable e) {
      this.deleteTempFile();
      Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
      uri = null;
    }
    return uri;
  }

  /**
   * pendingUri must be set before launch because onCaptureResult reads it. If launch throws, the
   * temp file and Uri are dropped so no stale capture remains.
   */
  private final void capturePhoto() {
    Uri uri = this.createTempImageUri();
    if (uri == null) {
      return;
    }
    this.pendingUri = uri;
    try {
      this.captureLauncher.launch(uri);
    } catch (Throwable e) {
      this.deleteTempFile();
      Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Clears both fields even when the file is null, so a later capture result cannot reuse an old
   * Uri.
   */
  private final void deleteTempFile() {
    File file = this.tempFile;
    if (file != null) {
      file.delete();
    }
    this.tempFile = null;
    this.pendingUri = null;
  }

  /**
   * Stores the original bitmap, a copy captioned with the translation, and both texts in
   * ImageCache. front and back are copied before resetState because it overwrites them, and the
   * copies go to FeedItemScreen as extras.
   */
  private final void openResultScreen(Bitmap bitmap, String originalText, String translatedText) {
    ImageProcessor processor = ImageProcessor.INSTANCE;
    Resources resources = this.getResources();
    Bitmap captioned = processor.addCaption(resources, bitmap, translatedText);
    ImageCache.INSTANCE.store(bitmap, captioned, originalText, translatedText);
    String front = this.frontText;
    String back = this.backText;
    this.resetState();
    this.startActivity(new Intent(this, FeedItemScreen.class)
        .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}))
        .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), front)
        .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), back));
  }

  /**
   * Returns the screen to its idle state after a result opens: values reset, preview hidden, scan
   * enabled again.
   */
  private final void resetState() {
    this.processing = false;
    this.frontText = StringDecoder.decode(new byte[]{}, new byte[]{});
    this.backText = StringDecoder.decode(new byte[]{}, new byte[]{});
    this.refreshTexts();
    this.getBinding().previewImage.setImageDrawable(null);
    this.getBinding().previewImage.setVisibility(View.GONE);
    this.getBinding().scanButton.setEnabled(true);
    this.getBinding().statusText
        .setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * A grant zeroes the refusal count and starts capture at once. A refusal raises the count, and
   * the toast text depends on whether it reached 2, the same limit requestCameraPermission checks.
   */
  private static final void onPermissionResult(ImageScanActivity activity, Map result) {
    if (Boolean.TRUE.equals(result.get(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
      activity.resetAttemptCount();
      activity.capturePhoto();
    } else {
      Toast.makeText(activity,
          activity.incrementAttemptCount() >= 2
              ? StringDecoder.decode(new byte[]{}, new byte[]{})
              : StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * The bitmap is decoded only when the capture succeeded and a Uri is pending. The temp file is
   * deleted in every case after decoding, since the bitmap is then in memory. A failed capture and
   * a failed decode each show a different toast.
   */
  private static final void onCaptureResult(ImageScanActivity activity, Boolean success) {
    Uri uri = activity.pendingUri;
    Bitmap bitmap;
    if (success && uri != null) {
      ImageProcessor processor = ImageProcessor.INSTANCE;
      ContentResolver contentResolver = activity.getContentResolver();
      bitmap = processor.loadScaledBitmap(contentResolver, uri);
    } else {
      bitmap = null;
    }
    activity.deleteTempFile();
    if (!success) {
      Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
      return;
    }
    if (bitmap == null) {
      Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
    } else {
      activity.processCapturedBitmap(bitmap);
    }
  }

  static {
    cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    tempFilePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    tempFileSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    marker = new ImageScanActivity.DefaultMarker(null);
  }

  /**
   * These static methods let the anonymous callbacks and ResultCallback reach private members of
   * the activity.
   */
  public static final void openResult(ImageScanActivity activity, Bitmap bitmap, String originalText, String translatedText) {
    activity.openResultScreen(bitmap, originalText, translatedText);
  }

  public static final ScanBinding bindingOf(ImageScanActivity activity) {
    return activity.getBinding();
  }

  public static final ActivityResultLauncher permissionLauncherOf(ImageScanActivity activity) {
    return activity.permissionLauncher;
  }

  public static final void setFrontText(ImageScanActivity activity, String text) {
    activity.frontText = text;
  }

  public static final void setBackText(ImageScanActivity activity, String text) {
    activity.backText = text;
  }

  public static final void reportError(ImageScanActivity activity, String message) {
    activity.showError(message);
  }

  public static final void translateAndShow(ImageScanActivity activity, Bitmap bitmap, String text, String targetLanguage) {
    activity.translateText(bitmap, text, targetLanguage);
  }

  public static final void refreshAll(ImageScanActivity activity) {
    activity.refreshTexts();
  }

  private static final class DefaultMarker {
    private DefaultMarker() {
    }

    public DefaultMarker(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
