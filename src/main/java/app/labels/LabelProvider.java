/*
 * Supplies a short or long display label chosen by the channel string from
 * ChannelReader.getChannel. Both public methods go through resolveLabel, which always loads the
 * default label. It then loads a profile-specific label when the channel matches one of two
 * values. It returns the default when that label is blank, the channel is unmatched, or the
 * channel can't be read. String loads trim the text and yield an empty string on any failure, so a
 * missing resource doesn't throw.
 */
package app.labels;

import android.content.Context;

import strings.StringDecoder;
import app.ui2.Strings;
import channel.ChannelReader;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LabelProvider {
  public static final LabelProvider INSTANCE = new LabelProvider();

  private LabelProvider() {}

  public String getLabel(Context context) {
    Intrinsics.checkNotNullParameter(
      context,
      StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    return resolveLabel(context, false);
  }

  public String getLongLabel(Context context) {
    Intrinsics.checkNotNullParameter(
      context,
      StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    return resolveLabel(context, true);
  }

  // Picks the label for the current release profile; a blank result falls back to the default label.
  private String resolveLabel(Context context, boolean longForm) {
    String neutral = loadString(context, longForm ? Strings.labelDefaultLong : Strings.labelDefault);

    Object loadedReleaseProfile;
    try {
      // Any exception from reading the channel becomes a Result failure, which the next line turns
      // into a null profile that matches neither branch.
      loadedReleaseProfile = ChannelReader.getChannel(context.getApplicationContext());
    } catch (Throwable throwable) {
      loadedReleaseProfile = ResultKt.createFailure(throwable);
    }
    String releaseProfile = (String) (loadedReleaseProfile instanceof Result.Failure ? null : loadedReleaseProfile);

    String resolved;
    if (Intrinsics.areEqual(releaseProfile, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      resolved = loadString(context, longForm ? Strings.labelFirstProfileLong : Strings.labelFirstProfile);
    } else if (Intrinsics.areEqual(releaseProfile, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      resolved = loadString(context, longForm ? Strings.labelSecondProfileLong : Strings.labelSecondProfile);
    } else {
      // An unmatched or unreadable profile yields an empty string, so the blank check below
      // returns the default label.
      resolved = "";
    }

    return StringsKt.isBlank(resolved) ? neutral : resolved;
  }

  private String loadString(Context context, int resId) {
    Object loaded;
    try {
      String text = context.getString(resId);
      Intrinsics.checkNotNullExpressionValue(
        text,
        StringDecoder.decode(new byte[]{}, new byte[]{})
      );
      // Trimming turns whitespace-only text into an empty string, which resolveLabel then treats
      // as blank.
      loaded = StringsKt.trim(text).toString();
    } catch (Throwable throwable) {
      loaded = ResultKt.createFailure(throwable);
    }
    if (loaded instanceof Result.Failure) {
      loaded = "";
    }

    // Trimmed text equal to one specific value is treated as absent and also becomes an empty
    // string, so it falls back like a failed load.
    String label = Intrinsics.areEqual(
      (String) loaded,
      StringDecoder.decode(new byte[]{}, new byte[]{})
    )
      ? null
      : (String) loaded;
    return label != null ? label : "";
  }
}
