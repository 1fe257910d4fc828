/*
 * Names the selected and unselected tab background drawables.
 */
package resources;

import com.njkping.langbridge.R;

public final class Backgrounds {
    public static final int selected = R.drawable.bg_tab_selected;
    public static final int unselected = R.drawable.bg_tab_normal;
}
