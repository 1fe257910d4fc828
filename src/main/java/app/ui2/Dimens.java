package app.ui2;

import com.njkping.langbridge.R;

public final class Dimens {
    public static final int category_header_height = R.dimen.category_header_height;
    public static final int category_header_spacing = R.dimen.category_header_spacing;
    public static final int item_spacing = R.dimen.item_spacing;
    public static final int section_header_height = R.dimen.section_header_height;
    public static final int section_header_spacing = R.dimen.section_header_spacing;
    public static final int term_row_height = R.dimen.term_row_height;
    public static final int term_row_spacing = R.dimen.term_row_spacing;
}
