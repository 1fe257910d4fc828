package app.ui2;

import com.njkping.langbridge.R;

public final class Layouts {
    public static final int aboutLayout = R.layout.fragment_about;
    public static final int activity_survey = R.layout.activity_survey;
    public static final int activity_web_view = R.layout.activity_web_view;
    public static final int activity_about = R.layout.activity_about;
    public static final int activity_translator = R.layout.activity_translator;
    public static final int item_section_header = R.layout.item_section_header;
    public static final int dialog_confirm = R.layout.dialog_confirm;
    public static final int item = R.layout.item;
    public static final int item_category_header = R.layout.item_category_header;
    public static final int item_term_row = R.layout.item_term_row;
    public static final int optionDialog = R.layout.option_dialog;
    public static final int optionItem = R.layout.option_item;
}
