/*
 * Re-exports dimension resource ids from the app's R class as int constants. Each value is a
 * resource id, not a size. Code must resolve it through Resources, for example with
 * getDimensionPixelSize, to get pixels for the current screen density. Because each field reads an
 * R.dimen entry, renaming or removing that dimension in the resources breaks compilation here
 * rather than at the place the constant is used.
 */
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
    /**
     * Several vocab_ names come in a plain form and a _revealed form. Each form is its own
     * resource id, so changing one dimension leaves its pair unchanged.
     */
    public static final int vocab_progress_min = R.dimen.vocab_progress_min;
    public static final int vocab_card_padding_top = R.dimen.vocab_card_padding_top;
    public static final int vocab_card_top_revealed = R.dimen.vocab_card_top_revealed;
    public static final int vocab_card_top = R.dimen.vocab_card_top;
    public static final int vocab_card_revealed_height = R.dimen.vocab_card_revealed_height;
    public static final int vocab_card_size = R.dimen.vocab_card_size;
    public static final int vocab_progress_width = R.dimen.vocab_progress_width;
    public static final int vocab_track_revealed = R.dimen.vocab_track_revealed;
    public static final int vocab_hint_top = R.dimen.vocab_hint_top;
    public static final int vocab_hint_top_revealed = R.dimen.vocab_hint_top_revealed;
    public static final int vocab_progress_number = R.dimen.vocab_progress_number;
    public static final int vocab_progress_total = R.dimen.vocab_progress_total;
    /**
     * The word_edit_ constants are separate ids, one per name. Each resolves on its own, so
     * changing one value moves nothing else.
     */
    public static final int word_edit_box_height = R.dimen.word_edit_box_height;
    public static final int word_edit_label_top = R.dimen.word_edit_label_top;
    public static final int word_edit_word_top = R.dimen.word_edit_word_top;
    public static final int word_edit_meaning_label_top = R.dimen.word_edit_meaning_label_top;
    public static final int word_edit_meaning_top = R.dimen.word_edit_meaning_top;
    public static final int word_edit_tag_label_top = R.dimen.word_edit_tag_label_top;
    public static final int word_edit_tags_top = R.dimen.word_edit_tags_top;
    public static final int word_edit_level_label_top = R.dimen.word_edit_level_label_top;
    public static final int word_edit_levels_top = R.dimen.word_edit_levels_top;
    public static final int word_edit_modes_top = R.dimen.word_edit_modes_top;
    public static final int word_edit_delete_top = R.dimen.word_edit_delete_top;
    public static final int word_edit_end_top = R.dimen.word_edit_end_top;
    public static final int historyRowHeight = R.dimen.historyRowHeight;
    /**
     * These two keep the upper-case spelling of their resource names, because each field name
     * matches the R.dimen entry it reads.
     */
    public static final int RESULT_TOP_MARGIN = R.dimen.RESULT_TOP_MARGIN;
    public static final int TEXT_TOP_MARGIN = R.dimen.TEXT_TOP_MARGIN;
    public static final int captionMinHeight = R.dimen.captionMinHeight;
    public static final int captionPadding = R.dimen.captionPadding;
    public static final int captionTextSize = R.dimen.captionTextSize;
    public static final int gridSpacing = R.dimen.gridSpacing;
    public static final int gridTopMargin = R.dimen.gridTopMargin;
    public static final int minImageWidth = R.dimen.minImageWidth;
    public static final int thumbnailSize = R.dimen.thumbnailSize;
}
