/*
 * Re-exports six view ids from the app's R.id as int constants. Each is an id to pass to
 * findViewById, not a view.
 */
package app.ui2;

import com.njkping.langbridge.R;

public final class Ids {
    public static final int firstText = R.id.firstText;
    public static final int secondText = R.id.secondText;
    public static final int thirdText = R.id.thirdText;
    public static final int fourthText = R.id.fourthText;
    public static final int fifthText = R.id.fifthText;
    public static final int sixthText = R.id.sixthText;
}
