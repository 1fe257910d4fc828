package app.labels;

import android.content.Context;

import strings.StringDecoder;
import app.ui2.Strings;

import c8.g_2;

import j7.l_2;
import j7.m_2;

public final class LabelProvider {
  public static final LabelProvider INSTANCE = new LabelProvider();

  private LabelProvider() {}

  public String getLabel(Context context) {
    v7.l_2.e(
      context,
      StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    return resolveLabel(context, false);
  }

  public String getLongLabel(Context context) {
    v7.l_2.e(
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
      loadedReleaseProfile = l_2.b(j6.g_2.b(context.getApplicationContext()));
    } catch (Throwable throwable) {
      loadedReleaseProfile = l_2.b(m_2.a(throwable));
    }
    String releaseProfile = (String) (l_2.f(loadedReleaseProfile) ? null : loadedReleaseProfile);

    String resolved;
    if (v7.l_2.a(releaseProfile, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      resolved = loadString(context, longForm ? Strings.labelFirstProfileLong : Strings.labelFirstProfile);
    } else if (v7.l_2.a(releaseProfile, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      resolved = loadString(context, longForm ? Strings.labelSecondProfileLong : Strings.labelSecondProfile);
    } else {
      resolved = "";
    }

    return g_2.r(resolved) ? neutral : resolved;
  }

  private String loadString(Context context, int resId) {
    Object loaded;
    try {
      String text = context.getString(resId);
      v7.l_2.d(
        text,
        StringDecoder.decode(new byte[]{}, new byte[]{})
      );
      loaded = l_2.b(g_2.E0(text).toString());
    } catch (Throwable throwable) {
      loaded = l_2.b(m_2.a(throwable));
    }
    if (l_2.f(loaded)) {
      loaded = "";
    }

    String label = v7.l_2.a(
      (String) loaded,
      StringDecoder.decode(new byte[]{}, new byte[]{})
    )
      ? null
      : (String) loaded;
    return label != null ? label : "";
  }
}
