/*
 * Gathers three int identifiers: one literal and two read from R.string.
 */
package app.ui2;

import com.njkping.langbridge.R;

public final class StringIds {
    public static final int appName = 2131690537;
    public static final int aboutTitle = R.string.aboutTitle;
    public static final int feedbackLabel = R.string.feedbackLabel;
}
