/*
 * Republishes drawable resource ids from the app's R class under the same names in this package.
 * They come in pairs for two states: normal and selected tab backgrounds, each category icon with
 * an _active variant, and favorite off and on.
 */
package app.res;

import com.njkping.langbridge.R;

public final class Drawables {
    /**
     * Each value equals the R.drawable field of the same name, so code using either class refers
     * to the same resource.
     */
    public static final int bg_tab_normal = R.drawable.bg_tab_normal;
    public static final int bg_tab_selected = R.drawable.bg_tab_selected;
    public static final int ic_category_b = R.drawable.ic_category_b;
    public static final int ic_category_b_active = R.drawable.ic_category_b_active;
    public static final int ic_category_c = R.drawable.ic_category_c;
    public static final int ic_category_c_active = R.drawable.ic_category_c_active;
    public static final int ic_category_d = R.drawable.ic_category_d;
    public static final int ic_category_d_active = R.drawable.ic_category_d_active;
    public static final int ic_category_default = R.drawable.ic_category_default;
    public static final int ic_category_default_active = R.drawable.ic_category_default_active;
    public static final int ic_category_e = R.drawable.ic_category_e;
    public static final int ic_category_e_active = R.drawable.ic_category_e_active;
    public static final int ic_favorite_off = R.drawable.ic_favorite_off;
    public static final int ic_favorite_on = R.drawable.ic_favorite_on;
}
