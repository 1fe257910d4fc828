/*
 * Republishes view ids from R.id under the same names, for category rows (count, icon, name) and
 * term rows (category, icon, favorite, meaning, text).
 */
package app.res;

import com.njkping.langbridge.R;

public final class Ids {
    public static final int category_count = R.id.category_count;
    public static final int category_icon = R.id.category_icon;
    public static final int category_name = R.id.category_name;
    public static final int term_category = R.id.term_category;
    public static final int term_category_icon = R.id.term_category_icon;
    public static final int term_favorite = R.id.term_favorite;
    public static final int term_meaning = R.id.term_meaning;
    public static final int term_text = R.id.term_text;
}
