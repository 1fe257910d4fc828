package app.ui2;

import com.njkping.langbridge.R;

public final class Layouts {
    public static final int aboutLayout = R.layout.fragment_about;
    public static final int activity_survey = R.layout.activity_survey;
    public static final int activity_web_view = R.layout.activity_web_view;
    public static final int activity_about = R.layout.activity_about;
}
