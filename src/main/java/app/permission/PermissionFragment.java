/*
 * Drives a tab screen that gates a scan action behind a runtime permission, shows an editable
 * source and target language pair, and holds buttons that open other activities. initViews
 * registers a permissions launcher and wires each button to a static handler that receives the
 * fragment explicitly. onResume and the launcher result both repaint the permission state through
 * showPermissionGranted or showPermissionDenied. A denial counter in private SharedPreferences
 * decides whether a scan tap asks again through a confirmation dialog or only shows a toast. The
 * language pair lives in two mutable fields that the swap handler and ValueCallback change before
 * updateLanguageTexts redraws them.
 */
package app.permission;

import photo.feature.edit.capture.PhotoEditActivity;

import app.translator.TranslatorActivity;

import app.dialog.ConfirmDialog;

import app.picker.system.ImageSwapActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import base.BaseBindingFragment;

import app.binding.photo.PhotoTabBinding;

import kotlin.Unit;

import strings.StringDecoder;

import java.util.Map;

import photo.scan.ImageScanActivity;

import app.ui.dialog.OptionDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PermissionFragment extends BaseBindingFragment<PhotoTabBinding> {

  public static final Companion Companion = new Companion(null);
  private static final String[] OPTIONS = {};
  /**
   * Name of the SharedPreferences file holding the denial counter; onPermissionResult and
   * onScanClick both open it, so they read and write the same count.
   */
  private final String prefsName;
  /**
   * Shown in sourceLanguageText, exchanged with targetLanguage by onSwapClick and replaced by
   * ValueCallback after a pick.
   */
  private String sourceLanguage;
  private String targetLanguage;

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public PermissionFragment() {
    this.prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});
    this.sourceLanguage = StringDecoder.decode(new byte[]{}, new byte[]{});
    this.targetLanguage = StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  /**
   * Static setters let ValueCallback, a separate class, write the private language fields; they do
   * not touch the view, so refreshLanguages must follow.
   */
  public static final void setSourceLanguage(PermissionFragment permissionFragment, String value) {
    permissionFragment.sourceLanguage = value;
  }

  public static final void setTargetLanguage(PermissionFragment permissionFragment, String value) {
    permissionFragment.targetLanguage = value;
  }

  public static final void refreshLanguages(PermissionFragment permissionFragment) {
    permissionFragment.updateLanguageTexts();
  }

  /**
   * Handles the launcher result map of permission name to grant flag. A missing key counts as
   * denied, because only Boolean.TRUE passes the areEqual test.
   */
  private static final void onPermissionResult(PermissionFragment permissionFragment, Map map) {
    Intrinsics.checkNotNullParameter(permissionFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
    boolean granted = Intrinsics.areEqual(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), Boolean.TRUE);
    SharedPreferences sharedPreferences = permissionFragment.requireContext().getSharedPreferences(permissionFragment.prefsName, Context.MODE_PRIVATE);
    if (granted) {
      // A grant resets the counter to zero, so a later revocation starts counting from the
      // beginning again.
      sharedPreferences.edit().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).apply();
      permissionFragment.showPermissionGranted();
      Toast.makeText(permissionFragment.requireContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
      return;
    }
    // Count denied requests
    int deniedCount = sharedPreferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) + 1;
    // Example: the first denial stores 1 and picks the second message; the second denial stores 2,
    // picks the first message, and from then on onScanClick stops requesting.
    sharedPreferences.edit().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), deniedCount).apply();
    String message = deniedCount >= 2 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    Toast.makeText(permissionFragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    permissionFragment.showPermissionDenied();
  }

  /**
   * Exchanges the two fields through a temporary and redraws; two swaps in a row restore the
   * original pair.
   */
  private static final void onSwapClick(PermissionFragment permissionFragment, View view) {
    Intrinsics.checkNotNullParameter(permissionFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
    String source = permissionFragment.sourceLanguage;
    permissionFragment.sourceLanguage = permissionFragment.targetLanguage;
    permissionFragment.targetLanguage = source;
    permissionFragment.updateLanguageTexts();
  }

  private static final void onSourceLanguageClick(PermissionFragment permissionFragment, View view) {
    Intrinsics.checkNotNullParameter(permissionFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
    permissionFragment.pickLanguage(true);
  }

  private static final void onTargetLanguageClick(PermissionFragment permissionFragment, View view) {
    Intrinsics.checkNotNullParameter(permissionFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
    permissionFragment.pickLanguage(false);
  }

  /**
   * Decides how a scan tap proceeds. With the permission held it opens the scanner; after two or
   * more stored denials it only shows a toast; otherwise it shows a confirmation dialog that can
   * start the launcher. getContext is null when the fragment is detached, so the handler then
   * returns without effect.
   */
  private static final void onScanClick(PermissionFragment permissionFragment, androidx.activity.result.ActivityResultLauncher launcher, View view) {
    Intrinsics.checkNotNullParameter(permissionFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Intrinsics.checkNotNullParameter(launcher, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Context context = permissionFragment.getContext();
    if (context == null) {
      return;
    }
    // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is held; the ternary
    // only turns that into a nonzero test.
    if ((androidx.core.content.ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0 ? 1 : 0) != 0) {
      permissionFragment.openScanner();
      return;
    }
    // Same key and threshold as onPermissionResult, so requests stop after the second recorded
    // denial until a grant resets the counter.
    if (context.getSharedPreferences(permissionFragment.prefsName, Context.MODE_PRIVATE).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) >= 2) {
      Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
      return;
    }
    // Local Function0 handed to ConfirmDialog as a callback; it captures the launcher so the
    // dialog can start the request without a reference to the fragment.
    final class PermissionRequest extends Lambda implements Function0 {
      PermissionRequest() {
        super(0);
      }

      public final void requestPermissions() {
        launcher.launch(new String[]{});
      }

      @Override
      public Object invoke() {
        requestPermissions();
        return Unit.INSTANCE;
      }
    }
    // When the launcher runs, its result arrives in onPermissionResult, which updates the counter,
    // the toast and the permission view.
    new ConfirmDialog(context, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, new PermissionRequest(), 48, null).show();
  }

  /**
   * Opens the scanner with no permission or counter check, unlike onScanClick.
   */
  private static final void onQuickScanClick(PermissionFragment permissionFragment, View view) {
    Intrinsics.checkNotNullParameter(permissionFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
    permissionFragment.openScanner();
  }

  private static final void onImageSwapClick(PermissionFragment permissionFragment, View view) {
    Intrinsics.checkNotNullParameter(permissionFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
    permissionFragment.startActivity(new Intent(permissionFragment.requireContext(), ImageSwapActivity.class));
  }

  private static final void onPhotoEditClick(PermissionFragment permissionFragment, View view) {
    Intrinsics.checkNotNullParameter(permissionFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
    permissionFragment.startActivity(new Intent(permissionFragment.requireContext(), PhotoEditActivity.class));
  }

  /**
   * Starts TranslatorActivity with one string extra; skipped when no context is attached.
   */
  private static final void onTranslatorClick(PermissionFragment permissionFragment, View view) {
    Intrinsics.checkNotNullParameter(permissionFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Context context = permissionFragment.getContext();
    if (context == null) {
      return;
    }
    permissionFragment.startActivity(new Intent(context, TranslatorActivity.class).putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
  }

  /**
   * Forwards taps on the container to scanButton, so both share onScanClick's permission flow.
   */
  private static final void onScanContainerClick(PhotoTabBinding binding, View view) {
    Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
    binding.scanButton.performClick();
  }

  /**
   * Repaints the permission state on every resume, so a grant or revocation made while the
   * fragment was away shows up on return.
   */
  @Override
  public void onResume() {
    super.onResume();
    Context context = getContext();
    if (context == null) {
      return;
    }
    if (androidx.core.content.ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
      showPermissionGranted();
    } else {
      showPermissionDenied();
    }
  }

  @Override
  public void initViews() {
    final PermissionFragment permissionFragment = this;
    // One launcher is created per initViews call and captured by the scan listener; its results
    // are routed to onPermissionResult.
    final androidx.activity.result.ActivityResultLauncher launcher = registerPermissionsLauncher(map -> PermissionFragment.onPermissionResult(permissionFragment, map));
    final PhotoTabBinding binding = getBinding();
    // Without a binding no listener is set, and every button stays inert.
    if (binding != null) {
      binding.swapButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
          PermissionFragment.onSwapClick(permissionFragment, view);
        }
      });
      binding.sourceLanguageText.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
          PermissionFragment.onSourceLanguageClick(permissionFragment, view);
        }
      });
      binding.targetLanguageText.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
          PermissionFragment.onTargetLanguageClick(permissionFragment, view);
        }
      });
      binding.scanButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
          PermissionFragment.onScanClick(permissionFragment, launcher, view);
        }
      });
      binding.quickScanButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
          PermissionFragment.onQuickScanClick(permissionFragment, view);
        }
      });
      binding.imageSwapButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
          PermissionFragment.onImageSwapClick(permissionFragment, view);
        }
      });
      binding.photoEditButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
          PermissionFragment.onPhotoEditClick(permissionFragment, view);
        }
      });
      binding.translatorButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
          PermissionFragment.onTranslatorClick(permissionFragment, view);
        }
      });
      // Captures the binding rather than the fragment, because it only needs scanButton.
      binding.scanContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
          PermissionFragment.onScanContainerClick(binding, view);
        }
      });
    }
  }

  @Override
  public PhotoTabBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGrp) {
    Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
    PhotoTabBinding binding = PhotoTabBinding.inflate(layoutInflater, viewGrp, false);
    Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
    return binding;
  }

  /**
   * Hides the indicator and restores full opacity on the scan button; like the other view helpers,
   * it does nothing without a binding.
   */
  private final void showPermissionGranted() {
    PhotoTabBinding binding = getBinding();
    if (binding != null) {
      binding.permissionIndicator.setVisibility(View.GONE);
      binding.permissionStatusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
      binding.scanButton.setAlpha(1.0f);
    }
  }

  /**
   * The scan button is dimmed to 0.58 alpha but stays clickable, so a tap still reaches
   * onScanClick and can ask for the permission.
   */
  private final void showPermissionDenied() {
    PhotoTabBinding binding = getBinding();
    if (binding != null) {
      binding.permissionIndicator.setVisibility(View.VISIBLE);
      binding.permissionStatusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
      binding.scanButton.setAlpha(0.58f);
    }
  }

  /**
   * Opens the shared OptionDialog with OPTIONS, preselecting the current value of the chosen side;
   * the ValueCallback records that side so the pick is written back to the right field.
   */
  private final void pickLanguage(final boolean isSource) {
    OptionDialog optionDialog = OptionDialog.instance;
    Context context = requireContext();
    Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    String title = isSource ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    String current;
    if (isSource) {
      current = sourceLanguage;
    } else {
      current = targetLanguage;
    }
    optionDialog.show(context, title, OPTIONS, current, new ValueCallback(isSource, this));
  }

  /**
   * Copies both fields into their text views; called after a swap and after a pick.
   */
  private final void updateLanguageTexts() {
    PhotoTabBinding binding = getBinding();
    if (binding != null) {
      binding.sourceLanguageText.setText(sourceLanguage);
      binding.targetLanguageText.setText(targetLanguage);
    }
  }

  /**
   * Shared by the granted branch of onScanClick and by quick scan; returns without effect when
   * detached.
   */
  private final void openScanner() {
    Context context = getContext();
    if (context == null) {
      return;
    }
    startActivity(new Intent(context, ImageScanActivity.class));
  }
}
