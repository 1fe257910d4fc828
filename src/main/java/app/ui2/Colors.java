/*
 * Re-exports the app's color resource ids from R as int constants, so other code can refer to them
 * through this class.
 */
package app.ui2;

import com.njkping.langbridge.R;

public final class Colors {
    public static final int optionBackground = R.color.optionBackground;
    public static final int optionSelectedBackground = R.color.optionSelectedBackground;
    public static final int tab_end_normal = R.color.tab_end_normal;
    public static final int tab_end_selected = R.color.tab_end_selected;
    public static final int letterSelected = R.color.letterSelected;
    public static final int toggleNormal = R.color.toggleNormal;
    public static final int toggleSelected = R.color.toggleSelected;
    /**
     * Holds a drawable id, not a color id, so it must go to drawable lookups.
     */
    public static final int activeIcon = R.drawable.ic_favorite_on;
}
