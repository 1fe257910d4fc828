package app.ui2;

public final class Layouts {
    public static final int aboutLayout = com.njkping.langbridge.R.layout.fragment_about;
    public static final int activity_survey = com.njkping.langbridge.R.layout.activity_survey;
    public static final int activity_web_view = com.njkping.langbridge.R.layout.activity_web_view;
    public static final int activity_about = com.njkping.langbridge.R.layout.activity_about;
    public static final int activity_translator = com.njkping.langbridge.R.layout.activity_translator;
    public static final int item_section_header = com.njkping.langbridge.R.layout.item_section_header;
    public static final int dialog_confirm = com.njkping.langbridge.R.layout.dialog_confirm;
    public static final int item = com.njkping.langbridge.R.layout.item;
    public static final int item_category_header = com.njkping.langbridge.R.layout.item_category_header;
    public static final int item_term_row = com.njkping.langbridge.R.layout.item_term_row;
    public static final int optionDialog = com.njkping.langbridge.R.layout.option_dialog;
    public static final int optionItem = com.njkping.langbridge.R.layout.option_item;
    public static final int K = com.njkping.langbridge.R.layout.practice_card;
    public static final int L = com.njkping.langbridge.R.layout.practice_empty;
    public static final int M = com.njkping.langbridge.R.layout.practice_results;
    public static final int N = com.njkping.langbridge.R.layout.word_books;
    public static final int O = com.njkping.langbridge.R.layout.word_books_none;
    public static final int P = com.njkping.langbridge.R.layout.word_books_found;
    public static final int Q = com.njkping.langbridge.R.layout.word_list;
    public static final int R = com.njkping.langbridge.R.layout.word_list_empty;
    public static final int r = com.njkping.langbridge.R.layout.options_dialog;
    public static final int s = com.njkping.langbridge.R.layout.tag_editor;
    public static final int w = com.njkping.langbridge.R.layout.word_dialog;
    public static final int x = com.njkping.langbridge.R.layout.word_dialog_edit;
    public static final int activity_vocab = com.njkping.langbridge.R.layout.activity_vocab;
    public static final int letter_item = com.njkping.langbridge.R.layout.letter_item;
    public static final int itemView = com.njkping.langbridge.R.layout.item_view;
    public static final int list_item = com.njkping.langbridge.R.layout.list_item;
    public static final int fragment_home = com.njkping.langbridge.R.layout.fragment_home;
    public static final int scroll = com.njkping.langbridge.R.layout.fragment_translate;
}
