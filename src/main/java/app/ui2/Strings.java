/*
 * Re-exports string resource ids from R as int constants, in pairs of a label and its Long form.
 * Each must be resolved through getString to get text.
 */
package app.ui2;

import com.njkping.langbridge.R;

public final class Strings {
    public static final int labelDefault = R.string.labelDefault;
    public static final int labelDefaultLong = R.string.labelDefaultLong;
    public static final int labelFirstProfile = R.string.labelFirstProfile;
    public static final int labelFirstProfileLong = R.string.labelFirstProfileLong;
    public static final int labelSecondProfile = R.string.labelSecondProfile;
    public static final int labelSecondProfileLong = R.string.labelSecondProfileLong;
}
