/*
 * Shows a grid of device images from the media store, lets the user select one, preview it at full
 * size, and hand it to the next screen. initView wires the buttons and back handling, then
 * checkPermissionAndLoad either loads at once, shows an empty message after two recorded denials,
 * or opens a confirm dialog whose accept path launches the permission request answered in
 * onPermissionResult. Loading runs on a worker thread. The result is applied on the UI thread,
 * which rebuilds the grid, and each card then decodes its own thumbnail on a separate thread. The
 * uris list, selectedUri and view tags are shared state, and the tags act as load keys so stale
 * bitmaps can be dropped. Submitting starts one of two editor screens with the selected URI and
 * the forwarded extras, then finishes.
 */
package app.picker;

import photo.feature.edit.capture.PhotoEditActivity;

import app.picker.system.ImageSwapActivity;

import activity.BaseActivity;

import app.dialog.ConfirmDialog;

import app.image.ImageProcessor;

import app.ui2.Dimens;
import app.ui2.DrawableIds;
import app.ui2.ResourceIds;

import app.binding.PickerBinding;

import app.binding.item.ThumbnailItemBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.ranges.RangesKt;

import kotlin.io.CloseableKt;

import kotlin.collections.CollectionsKt;

import strings.StringDecoder;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ImagePickerActivity extends BaseActivity<PickerBinding> {
    
    /**
     * Intent extra keys shared with callers and with the target screens; each value is produced by
     * StringDecoder when the class initialises.
     */
    public static final String EXTRA_PICKER_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_URI = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String EXTRA_KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared with the EXTRA_PICKER_TYPE value in submitSelection to choose which activity
     * receives the selection.
     */
    public static final String PICKER_TYPE_TARGET = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final Companion Companion = new Companion(null);

    /**
     * Holds no members; the constructor taking a marker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Image URIs currently laid out in the grid, in query order; it is cleared and refilled only
     * on the UI thread by applyLoadedImages.
     */
    private final List<Uri> uris = new ArrayList<>();
    /**
     * Name of the preferences file that stores the per-permission denial counter.
     */
    private final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Assigned in the constructor so it already exists when the dialog in checkPermissionAndLoad
     * launches it; its callback goes to onPermissionResult.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Null means nothing is selected; a reload clears it when the new URI list no longer contains
     * it.
     */
    private Uri selectedUri;
    /**
     * While the preview is open, back only closes it. Otherwise the callback disables itself
     * before re-dispatching, so the next handler runs instead of this one being called again in a
     * loop.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (bindingOf(ImagePickerActivity.this).previewContainer.getVisibility() == View.VISIBLE) {
                clearPreviewOf(ImagePickerActivity.this);
                return;
            }
            setEnabled(false);
            getOnBackPressedDispatcher().onBackPressed();
        }
    };

    /**
     * Fullscreen is requested before super.onCreate, and the status and navigation bars are
     * painted black afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(android.graphics.Color.BLACK);
        getWindow().setNavigationBarColor(android.graphics.Color.BLACK);
    }

    @Override
    protected PickerBinding createBinding() {
        return PickerBinding.inflate(getLayoutInflater());
    }

    /**
     * Listeners and the back callback are registered before the permission check, because that
     * check may start loading at once.
     */
    @Override
    protected void initView() {
        getBinding().cancelButton.setOnClickListener(view -> onCancelClicked(ImagePickerActivity.this, view));
        getBinding().previewButton.setOnClickListener(view -> onPreviewClicked(ImagePickerActivity.this, view));
        getBinding().clearButton.setOnClickListener(view -> onClearClicked(ImagePickerActivity.this, view));
        getBinding().submitButton.setOnClickListener(view -> onSubmitClicked(ImagePickerActivity.this, view));
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        checkPermissionAndLoad();
    }

    /**
     * Each click handler is static and receives the activity explicitly; the not-null check throws
     * if it is missing.
     */
    private static void onCancelClicked(ImagePickerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    private static void onPreviewClicked(ImagePickerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.showPreview();
    }

    private static void onClearClicked(ImagePickerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.clearPreview();
    }

    private static void onSubmitClicked(ImagePickerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.submitSelection();
    }

    /**
     * The media store query runs off the UI thread. Its result is posted back through
     * runOnUiThread in loadImagesInBackground.
     */
    private void loadImages() {
        getBinding().emptyView.setVisibility(View.GONE);
        new Thread(() -> ImagePickerActivity.loadImagesInBackground(ImagePickerActivity.this)).start();
    }

    private static void loadImagesInBackground(ImagePickerActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<Uri> loadedUris = activity.queryImageUris();
        activity.runOnUiThread(() -> ImagePickerActivity.applyLoadedImages(activity, loadedUris));
    }

    /**
     * Ignores results that arrive after the activity started finishing, so no views are touched
     * after teardown. If the selected image vanished between loads, the selection is dropped, so
     * submit and preview fall back to their "nothing selected" toasts.
     */
    private static void applyLoadedImages(ImagePickerActivity activity, List<Uri> loadedUris) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(loadedUris, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.uris.clear();
        activity.uris.addAll(loadedUris);
        if (activity.selectedUri != null && !CollectionsKt.contains(activity.uris, activity.selectedUri)) {
            activity.selectedUri = null;
        }
        activity.populateGrid();
    }

    /**
     * The target's tag is set to the URI string before the thread starts. The UI-side callback
     * compares the tag again, so a preview closed or replaced meanwhile discards this result.
     */
    private void loadBitmapAsync(android.widget.ImageView target, Uri uri) {
        String loadKey = uri.toString();
        Intrinsics.checkNotNullExpressionValue(loadKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.setTag(loadKey);
        new Thread(() -> ImagePickerActivity.decodeBitmapInBackground(
                ImagePickerActivity.this,
                uri,
                target,
                loadKey
        )).start();
    }

    /**
     * Decodes the full scaled image through ImageProcessor on the worker thread; the bitmap may be
     * null.
     */
    private static void decodeBitmapInBackground(
            ImagePickerActivity activity,
            Uri uri,
            android.widget.ImageView target,
            String loadKey
    ) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(target, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(loadKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Bitmap bitmap = ImageProcessor.INSTANCE.loadScaledBitmap(activity.getContentResolver(), uri);
        activity.runOnUiThread(() -> ImagePickerActivity.showDecodedBitmap(
                target,
                loadKey,
                activity,
                bitmap
        ));
    }

    /**
     * A result still matching the view's tag is shown and the progress bar is hidden. Otherwise
     * the bitmap was superseded and is recycled to free its memory at once.
     */
    private static void showDecodedBitmap(
            android.widget.ImageView target,
            String loadKey,
            ImagePickerActivity activity,
            Bitmap bitmap
    ) {
        Intrinsics.checkNotNullParameter(target, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(loadKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (Intrinsics.areEqual(target.getTag(), loadKey) && !activity.isFinishing() && !activity.isDestroyed()) {
            target.setImageBitmap(bitmap);
            activity.getBinding().progressBar.setVisibility(View.GONE);
            return;
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Uses the same tag protocol as the preview load, but decodes a thumbnail-sized bitmap through
     * loadBitmap.
     */
    private void loadThumbnail2(android.widget.ImageView target, Uri uri) {
        String loadKey = uri.toString();
        Intrinsics.checkNotNullExpressionValue(loadKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.setTag(loadKey);
        new Thread(() -> ImagePickerActivity.loadThumbnailInBackground(
                ImagePickerActivity.this,
                uri,
                target,
                loadKey
        )).start();
    }

    private static void loadThumbnailInBackground(
            ImagePickerActivity activity,
            Uri uri,
            android.widget.ImageView target,
            String loadKey
    ) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(target, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(loadKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Bitmap thumbnail = activity.loadBitmap(uri);
        activity.runOnUiThread(() -> ImagePickerActivity.showThumbnail(
                target,
                loadKey,
                activity,
                thumbnail
        ));
    }

    /**
     * Same stale-result check as showDecodedBitmap, but it leaves the progress bar alone because
     * thumbnails never show it.
     */
    private static void showThumbnail(
            android.widget.ImageView target,
            String loadKey,
            ImagePickerActivity activity,
            Bitmap bitmap
    ) {
        Intrinsics.checkNotNullParameter(target, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(loadKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (Intrinsics.areEqual(target.getTag(), loadKey) && !activity.isFinishing() && !activity.isDestroyed()) {
            target.setImageBitmap(bitmap);
            return;
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Only a Boolean true for the read permission counts as granted; a missing key or false is a
     * denial. A grant resets the stored counter and starts loading. A denial increments it: the
     * first denial gives count 1 and the first message, and the second gives 2, which selects the
     * other message. From then on checkPermissionAndLoad skips the dialog.
     */
    private static void onPermissionResult(ImagePickerActivity activity, Map grants) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (Intrinsics.areEqual(grants.get(activity.readPermission()), true)) {
            activity.resetDenyCount();
            activity.loadImages();
            return;
        }
        int denyCount = activity.incrementDenyCount();
        String denyMessage = denyCount >= 2
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        Toast.makeText(activity, denyMessage, Toast.LENGTH_SHORT).show();
        activity.showEmptyMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Loads up to 60 image URIs from the media store; any failure yields an empty list.
    @SuppressWarnings("unchecked")
    private List<Uri> queryImageUris() {
        // Holds either the URI list or a Result.Failure, mimicking Kotlin runCatching, so any
        // exception ends as an empty list instead of propagating.
        Object failure;
        try {
            List<Uri> result = new ArrayList<>();
            Cursor cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{},
                    null,
                    null,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // A null cursor leaves result empty, and an empty list is returned.
            if (cursor != null) {
                try {
                    // A negative column index means the column is absent; the loop condition then
                    // fails immediately and yields no URIs.
                    int index = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Rows come in the order given by the sort argument to query, and reading
                    // stops once 60 URIs are collected even if more rows remain.
                    while (index >= 0 && cursor.moveToNext() && result.size() < 60) {
                        long id = cursor.getLong(index);
                        result.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
                    }
                } catch (Throwable throwable) {
                    // On any error the cursor is closed with that error attached, then the error
                    // is rethrown to the outer catch.
                    try {
                        throw throwable;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(cursor, throwable);
                        throw th2;
                    }
                }
                // Normal path: closes the cursor with no pending error after reading.
                CloseableKt.closeFinally(cursor, null);
            }
            failure = result;
        } catch (Throwable throwable) {
            failure = ResultKt.createFailure(throwable);
        }
        List<Uri> emptyList = CollectionsKt.emptyList();
        // Result.Failure is swapped for the empty list, so callers never see the failure object.
        if (failure instanceof Result.Failure) {
            failure = emptyList;
        }
        return (List<Uri>) failure;
    }

    /**
     * Removing old cards first keeps a reload from duplicating them. With no URIs it shows the
     * empty message and returns before updateSelectionState.
     */
    private void populateGrid() {
        getBinding().grid.removeAllViews();
        if (uris.isEmpty()) {
            showEmptyMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        getBinding().emptyView.setVisibility(View.GONE);
        int cardIndex = 0;
        for (Uri uri : uris) {
            // cardIndex is the 0-based grid position and accessibilityIndex the 1-based number
            // appended to the content description. For the third URI, cardIndex 2 places the card
            // at row 0, column 2, and the label ends in 3.
            int accessibilityIndex = cardIndex + 1;
            // Guard that throws if the counter has wrapped negative.
            if (cardIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ThumbnailItemBinding itemBinding = ThumbnailItemBinding.inflate(
                    getLayoutInflater(),
                    getBinding().grid,
                    false
            );
            Intrinsics.checkNotNullExpressionValue(itemBinding, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The card root carries the Uri, which updateSelectionState reads back. The thumbnail
            // view separately carries the string load key.
            itemBinding.getRoot().setTag(uri);
            itemBinding.getRoot().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}) + accessibilityIndex);
            itemBinding.getRoot().setOnClickListener(view -> ImagePickerActivity.selectItem(
                    ImagePickerActivity.this,
                    uri,
                    view
            ));
            android.widget.ImageView thumbnailView = itemBinding.thumbnail;
            Intrinsics.checkNotNullExpressionValue(thumbnailView, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The thumbnail decode starts before the card is attached; the tag check in
            // showThumbnail handles cards removed before it finishes.
            loadThumbnail2(thumbnailView, uri);
            getBinding().grid.addView(itemBinding.getRoot(), gridParams(cardIndex));
            cardIndex = accessibilityIndex;
        }
        // Restores check icons for a selection that survived the reload.
        updateSelectionState();
    }

    /**
     * Single selection: the new URI replaces the old one and every card's icon is refreshed.
     */
    private static void selectItem(ImagePickerActivity activity, Uri uri, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.selectedUri = uri;
        activity.updateSelectionState();
    }

    /**
     * Walks every grid child and skips any whose tag is not a Uri. Each card gets the selected or
     * unselected icon and description, depending on equality with selectedUri.
     */
    private void updateSelectionState() {
        int itemCount = getBinding().grid.getChildCount();
        int index = 0;
        while (index < itemCount) {
            android.view.View itemView = getBinding().grid.getChildAt(index);
            Object itemTag = itemView.getTag();
            Uri uri = itemTag instanceof Uri ? (Uri) itemTag : null;
            if (uri != null) {
                boolean selected = Intrinsics.areEqual(uri, selectedUri);
                android.widget.ImageView checkView = itemView.findViewById(DrawableIds.checkIcon);
                checkView.setImageResource(selected ? ResourceIds.icSelected : ResourceIds.icUnselected);
                checkView.setContentDescription(selected
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            index++;
        }
    }

    /**
     * The counter is keyed by the current permission name and defaults to 0. Because
     * readPermission depends on SDK level, each permission string keeps its own count.
     */
    private int getDenyCount() {
        return getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(readPermission(), 0);
    }

    private void resetDenyCount() {
        getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt(readPermission(), 0).apply();
    }

    /**
     * Read-modify-write of the counter. apply() writes asynchronously, but the new value is
     * returned directly so callers do not re-read it.
     */
    private int incrementDenyCount() {
        int denyCount = getDenyCount() + 1;
        getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt(readPermission(), denyCount).apply();
        return denyCount;
    }

    /**
     * Clears the grid as well, so no stale thumbnails remain under the message.
     */
    private void showEmptyMessage(String message) {
        getBinding().grid.removeAllViews();
        getBinding().emptyView.setText(message);
        getBinding().emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Nulling the tag makes any pending preview decode fail its tag check in showDecodedBitmap,
     * which then recycles its bitmap.
     */
    private void clearPreview() {
        getBinding().previewContainer.setVisibility(View.GONE);
        getBinding().previewImage.setTag(null);
        getBinding().previewImage.setImageDrawable(null);
    }

    /**
     * Requires a selection. The old image is cleared and the progress bar shown before the
     * asynchronous load begins.
     */
    private void showPreview() {
        Uri previewUri = selectedUri;
        if (previewUri == null) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        getBinding().previewContainer.setVisibility(View.VISIBLE);
        getBinding().previewImage.setImageDrawable(null);
        getBinding().progressBar.setVisibility(View.VISIBLE);
        android.widget.ImageView previewImage = getBinding().previewImage;
        Intrinsics.checkNotNullExpressionValue(previewImage, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadBitmapAsync(previewImage, previewUri);
    }

    /**
     * Requires a selection, otherwise a toast is shown. A missing picker type is normalised to an
     * empty string before the comparison, and any type other than PICKER_TYPE_TARGET routes to
     * ImageSwapActivity.
     */
    private void submitSelection() {
        Uri resultUri = selectedUri;
        if (resultUri == null) {
            Toast.makeText(
                    this,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }
        String pickerType = getIntent().getStringExtra(EXTRA_PICKER_TYPE);
        if (pickerType == null) {
            pickerType = "";
        }
        Class<?> targetActivity = Intrinsics.areEqual(pickerType, PICKER_TYPE_TARGET)
                ? PhotoEditActivity.class
                : ImageSwapActivity.class;
        Intent result = new Intent(this, targetActivity)
                .putExtra(EXTRA_URI, resultUri.toString())
        ;
        // Each forwarded extra that is absent from the incoming intent becomes an empty string, so
        // the target always receives all three keys.
        String keyOne = getIntent().getStringExtra(EXTRA_KEY_ONE);
        if (keyOne == null) {
            keyOne = "";
        }
        result = result.putExtra(EXTRA_KEY_ONE, keyOne);
        String keyTwo = getIntent().getStringExtra(EXTRA_KEY_TWO);
        if (keyTwo == null) {
            keyTwo = "";
        }
        result = result.putExtra(EXTRA_KEY_TWO, keyTwo);
        String keyThree = getIntent().getStringExtra(EXTRA_KEY_THREE);
        if (keyThree == null) {
            keyThree = "";
        }
        result = result.putExtra(EXTRA_KEY_THREE, keyThree);
        // Finishing after starting the target removes the picker from the back stack.
        startActivity(result);
        finish();
    }

    /**
     * Lays cards in three columns. For example, index 7 gives row 2, column 1. Every card gets the
     * same square size and left spacing, while only row 0 uses the separate top margin.
     */
    private GridLayout.LayoutParams gridParams(int index) {
        int row = index / 3;
        int column = index % 3;
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(row),
                GridLayout.spec(column)
        );
        params.width = getResources().getDimensionPixelSize(Dimens.thumbnailSize);
        params.height = getResources().getDimensionPixelSize(Dimens.thumbnailSize);
        params.leftMargin = getResources().getDimensionPixelSize(Dimens.gridSpacing);
        params.topMargin = row == 0
                ? getResources().getDimensionPixelSize(Dimens.gridTopMargin)
                : getResources().getDimensionPixelSize(Dimens.gridSpacing);
        return params;
    }

    /**
     * On Android Q and later the platform thumbnail loader produces a square-bounded bitmap, and
     * any failure there returns null. Older versions decode through ImageProcessor, then shrink so
     * the longer side equals the thumbnail size. For example, with a size of 200, a 1000×500
     * source gives a scale of 0.2 and a 200×100 result. Each side is clamped to at least 1, so a
     * 1000×3 source becomes 200×1 rather than 200×0.
     */
    private Bitmap loadBitmap(Uri uri) {
        int size = getResources().getDimensionPixelSize(Dimens.thumbnailSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Object result;
            try {
                result = getContentResolver().loadThumbnail(uri, new Size(size, size), null);
            } catch (Throwable throwable) {
                result = ResultKt.createFailure(throwable);
            }
            return result instanceof Result.Failure ? null : (Bitmap) result;
        }
        Bitmap source = ImageProcessor.INSTANCE.loadScaledBitmap(getContentResolver(), uri);
        if (source == null) {
            return null;
        }
        int sourceSize = Math.max(source.getWidth(), source.getHeight());
        // A source already within the size is returned as is, and is not recycled.
        if (sourceSize <= size) {
            return source;
        }
        float scale = size / (float) sourceSize;
        Bitmap scaled = Bitmap.createScaledBitmap(
                source,
                RangesKt.coerceAtLeast((int) (source.getWidth() * scale), 1),
                RangesKt.coerceAtLeast((int) (source.getHeight() * scale), 1),
                true
        );
        // The scaled copy is separate here because sourceSize exceeds size, so the source can be
        // recycled safely after scaling.
        source.recycle();
        return scaled;
    }

    /**
     * Three paths: granted loads immediately; two or more stored denials show a toast and the
     * empty message without asking again; otherwise a confirm dialog offers one callback that
     * shows the empty message and another that launches the permission request.
     */
    private void checkPermissionAndLoad() {
        String permission = readPermission();
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
            return;
        }
        if (getDenyCount() >= 2) {
            Toast.makeText(
                    this,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Toast.LENGTH_SHORT
            ).show();
            showEmptyMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        new ConfirmDialog(
                this,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                null,
                () -> {
                    showEmptyMessageOf(
                            ImagePickerActivity.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    return Unit.INSTANCE;
                },
                () -> {
                    launcherOf(ImagePickerActivity.this).launch(
                            new String[]{permissionOf(ImagePickerActivity.this)}
                    );
                    return Unit.INSTANCE;
                },
                16,
                null
        ).show();
    }

    /**
     * The permission name depends on whether the device runs Android 13 (TIRAMISU) or later. Both
     * the request and the denial counter use this same string.
     */
    private String readPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Static accessors that let lambdas and the back callback reach private members of the
     * activity.
     */
    public static String permissionOf(ImagePickerActivity activity) {
        return activity.readPermission();
    }

    public static PickerBinding bindingOf(ImagePickerActivity activity) {
        return activity.getBinding();
    }

    public static ActivityResultLauncher launcherOf(ImagePickerActivity activity) {
        return activity.permissionLauncher;
    }

    public static void clearPreviewOf(ImagePickerActivity activity) {
        activity.clearPreview();
    }

    public static void showEmptyMessageOf(ImagePickerActivity activity, String message) {
        activity.showEmptyMessage(message);
    }

    /**
     * The launcher is registered during construction, before the activity starts, and each result
     * is routed to onPermissionResult.
     */
    public ImagePickerActivity() {
        permissionLauncher = registerPermissionCallback(
                result -> onPermissionResult(ImagePickerActivity.this, result));
    }

}
