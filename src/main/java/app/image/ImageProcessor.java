/*
 * Provides bitmap and text helpers through one shared instance. loadScaledBitmap reads a content
 * URI twice, first for bounds and then for pixels with a power-of-two sample size, and turns any
 * failure into a null result instead of throwing. addCaption draws the source into a new ARGB_8888
 * bitmap at least a configured minimum width and paints wrapped text on a light band at its
 * bottom, leaving the source untouched. normalize swaps a few specific messages for replacement
 * strings, and getEmptyArray hands out one shared empty array.
 */
package app.image;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.io.InputStream;

import strings.StringDecoder;
import app.ui2.Dimens;

public final class ImageProcessor {
  private static final String[] EMPTY_ARRAY = new String[0];

  public static final ImageProcessor INSTANCE = new ImageProcessor();

  private ImageProcessor() {}

  /**
   * Returns null when the bounds can't be read, when the second stream can't be opened, or when
   * any exception occurs; otherwise it returns whatever BitmapFactory decoded, which may itself be
   * null.
   */
  public final Bitmap loadScaledBitmap(ContentResolver resolver, Uri uri) {
    Intrinsics.checkNotNullParameter(
      resolver,
      StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    Intrinsics.checkNotNullParameter(
      uri,
      StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    Object result;
    try {
      // First pass reads only the bounds to choose a sample size.
      BitmapFactory.Options sizeOptions = new BitmapFactory.Options();
      sizeOptions.inJustDecodeBounds = true;
      InputStream sizeInput = resolver.openInputStream(uri);
      if (sizeInput != null) {
        try {
          BitmapFactory.decodeStream(sizeInput, null, sizeOptions);
        } catch (Throwable throwable) {
          CloseableKt.closeFinally(sizeInput, throwable);
          throw throwable;
        }
        CloseableKt.closeFinally(sizeInput, null);
      }
      // Non-positive dimensions mean the bounds pass found no image or the first stream was null,
      // so the second open is skipped.
      if (sizeOptions.outWidth <= 0 || sizeOptions.outHeight <= 0) {
        result = null;
      } else {
        int sampleSize = 1;
        // Doubles the sample size until the larger sampled side is at most 1280. For a 4000x3000
        // image, 4000/1 and 4000/2 exceed 1280, but 4000/4 = 1000 does not, so sampleSize ends at
        // 4.
        while (Math.max(sizeOptions.outWidth / sampleSize, sizeOptions.outHeight / sampleSize) > 1280) {
          sampleSize *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        // The stream is opened again because the bounds pass consumed and closed the first one.
        InputStream decodeInput = resolver.openInputStream(uri);
        if (decodeInput == null) {
          result = null;
        } else {
          Bitmap decoded;
          try {
            decoded = BitmapFactory.decodeStream(decodeInput, null, decodeOptions);
          } catch (Throwable throwable) {
            CloseableKt.closeFinally(decodeInput, throwable);
            throw throwable;
          }
          CloseableKt.closeFinally(decodeInput, null);
          result = decoded;
        }
      }
    } catch (Throwable throwable) {
      // Wrapping the throwable as a Result failure lets the return below map every exception to
      // null.
      result = ResultKt.createFailure(throwable);
    }

    return result instanceof Result.Failure
        ? null
        : (Bitmap) result;
  }

  public final Bitmap addCaption(Resources resources, Bitmap source, String message) {
    Intrinsics.checkNotNullParameter(
      resources,
      StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    Intrinsics.checkNotNullParameter(
      source,
      StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    Intrinsics.checkNotNullParameter(
      message,
      StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    // The width is raised to at least the configured minimum, and the height is scaled to keep the
    // aspect ratio in long arithmetic to avoid int overflow. For example, a 400x300 source with a
    // 600-pixel minimum gives 600x450.
    int side = resources.getDimensionPixelSize(Dimens.minImageWidth);
    int width = Math.max(source.getWidth(), side);
    int height = RangesKt.coerceAtLeast(
      (int) (((long) source.getHeight() * width) / source.getWidth()),
      1
    );
    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);
    canvas.drawBitmap(
      source,
      null,
      new RectF(0f, 0f, width, height),
      new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG)
    );

    int padding = resources.getDimensionPixelSize(Dimens.captionPadding);
    // Text wraps within the width minus padding on both sides, clamped to 1 so StaticLayout never
    // receives a zero or negative width.
    int textWidth = RangesKt.coerceAtLeast(width - padding * 2, 1);
    TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
    paint.setTextSize(resources.getDimension(Dimens.captionTextSize));
    StaticLayout layout = new StaticLayout(
      message,
      paint,
      textWidth,
      Layout.Alignment.ALIGN_NORMAL,
      1.1f,
      0f,
      false
    );

    // The caption band sits at the bottom and never grows taller than the image.
    int minHeight = resources.getDimensionPixelSize(Dimens.captionMinHeight);
    int bandHeight = Math.max(minHeight, layout.getHeight() + padding * 2);
    // The band is the wrapped text height plus padding above and below, and at least the minimum
    // height. top is clamped so the band starts no higher than the image top: with a height of 450
    // and a band of 500, top is 0.
    int top = height - RangesKt.coerceAtMost(bandHeight, height);
    Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bandPaint.setColor(Color.argb(235, 255, 255, 255));
    canvas.drawRect(0f, top, width, height, bandPaint);

    // Save and restore bracket the translation, so the text lands at the band's padded origin and
    // the canvas is not left shifted.
    canvas.save();
    canvas.translate(padding, top + padding);
    layout.draw(canvas);
    canvas.restore();

    Intrinsics.checkNotNullExpressionValue(
      result,
      StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    return result;
  }

  /**
   * Returns a replacement when the message equals one of four specific strings, and the message
   * itself otherwise. The hashCode switch narrows the candidates and equals confirms the match,
   * since different strings can share a hash.
   */
  public final String normalize(String message) {
    Intrinsics.checkNotNullParameter(
      message,
      StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    String value = message;
    switch (value.hashCode()) {
      case 1065142:
        if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
          return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        break;
      case 1074972:
        if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
          return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        break;
      case 762837724:
        if (!value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
          break;
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
      case 1078076290:
        if (!value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
          break;
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    return message;
  }

  /**
   * Each call returns the same zero-length array, so no new array is allocated per call.
   */
  public final String[] getEmptyArray() {
    return EMPTY_ARRAY;
  }
}
