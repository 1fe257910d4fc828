/*
 * Gives the R.id view identifiers short names under one class, so other code can refer to them
 * through this class. Each field is a plain copy of the matching id and holds no logic. The fields
 * fall into groups by prefix: a few screen-level views, the views of one list item, and two larger
 * sets of containers, frames, icons and text fields.
 */
package res;

import com.njkping.langbridge.R;

public final class ViewIds {
    public static final int webView = R.id.webView;
    public static final int titleText = R.id.titleText;
    public static final int backButton = R.id.backButton;
    /**
     * The item_ ids cover a title, a subtitle and left and right frames. Like every field here,
     * each value equals its R.id counterpart, so findViewById with either name finds the same
     * view.
     */
    public static final int item_title_text = R.id.item_title_text;
    public static final int item_subtitle_text = R.id.item_subtitle_text;
    public static final int item_left_frame = R.id.item_left_frame;
    public static final int item_right_frame = R.id.item_right_frame;
    /**
     * The scroll_ ids cover three containers, three frames, one input field, three icons and seven
     * labels. They are numbered only by their names, and no code here enforces any order among
     * them.
     */
    public static final int scroll_top_container = R.id.scroll_top_container;
    public static final int scroll_middle_container = R.id.scroll_middle_container;
    public static final int scroll_bottom_container = R.id.scroll_bottom_container;
    public static final int scroll_first_frame = R.id.scroll_first_frame;
    public static final int scroll_second_frame = R.id.scroll_second_frame;
    public static final int scroll_third_frame = R.id.scroll_third_frame;
    public static final int scroll_input_field = R.id.scroll_input_field;
    public static final int scroll_icon_one = R.id.scroll_icon_one;
    public static final int scroll_icon_two = R.id.scroll_icon_two;
    public static final int scroll_icon_three = R.id.scroll_icon_three;
    public static final int scroll_label_one = R.id.scroll_label_one;
    public static final int scroll_label_two = R.id.scroll_label_two;
    public static final int scroll_label_three = R.id.scroll_label_three;
    public static final int scroll_label_four = R.id.scroll_label_four;
    public static final int scroll_label_five = R.id.scroll_label_five;
    public static final int scroll_label_six = R.id.scroll_label_six;
    public static final int scroll_label_seven = R.id.scroll_label_seven;
    /**
     * The frame_ ids follow the same pattern: one content frame, one icon view, four numbered
     * icons and nine numbered texts.
     */
    public static final int frame_content_frame = R.id.frame_content_frame;
    public static final int frame_icon_view = R.id.frame_icon_view;
    public static final int frame_icon_one = R.id.frame_icon_one;
    public static final int frame_icon_two = R.id.frame_icon_two;
    public static final int frame_icon_three = R.id.frame_icon_three;
    public static final int frame_icon_four = R.id.frame_icon_four;
    public static final int frame_text_one = R.id.frame_text_one;
    public static final int frame_text_two = R.id.frame_text_two;
    public static final int frame_text_three = R.id.frame_text_three;
    public static final int frame_text_four = R.id.frame_text_four;
    public static final int frame_text_five = R.id.frame_text_five;
    public static final int frame_text_six = R.id.frame_text_six;
    public static final int frame_text_seven = R.id.frame_text_seven;
    public static final int frame_text_eight = R.id.frame_text_eight;
    public static final int frame_text_nine = R.id.frame_text_nine;
}
