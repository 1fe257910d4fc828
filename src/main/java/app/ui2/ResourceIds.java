/*
 * Re-exports drawable resource ids from the app's R class as int constants.
 */
package app.ui2;

import com.njkping.langbridge.R;

public final class ResourceIds {
    public static final int icReveal = R.drawable.ic_reveal;
    public static final int icRevealed = R.drawable.ic_revealed;
    public static final int icFavoriteOff = R.drawable.ic_favorite_off;
    public static final int icFavoriteOn = R.drawable.ic_favorite_on;
    /**
     * Reads the same drawable as icFavoriteOff, so both constants hold one value and change
     * together if that resource changes.
     */
    public static final int inactiveIcon = R.drawable.ic_favorite_off;
    public static final int TAB_SELECTED_BG = R.drawable.bg_tab_selected;
    public static final int icSelected = R.drawable.ic_check_on;
    public static final int icUnselected = R.drawable.ic_check_off;
}
