/*
 * Re-exports view ids from the app's R.id as int constants for findViewById lookups. A field
 * sharing its name with a field in another id holder is not thereby the same id. Only the R.id
 * entry it reads decides its value.
 */
package app.ui2;

import com.njkping.langbridge.R;

public final class ViewIds {
    public static final int closeButton = R.id.closeButton;
    public static final int headerImage = R.id.headerImage;
    public static final int linkButton = R.id.linkButton;
    public static final int subtitleText = R.id.subtitleText;
    public static final int detailText = R.id.detailText;
    public static final int summaryText = R.id.summaryText;
    public static final int versionText = R.id.versionText;
    public static final int logoImage = R.id.logoImage;
    public static final int footerText = R.id.footerText;
    public static final int contentFrame = R.id.contentFrame;
    public static final int contentLayout = R.id.contentLayout;
    public static final int scrollView = R.id.scrollView;
}
