/*
 * Inflates the survey layout and keeps only its root LinearLayout. It looks up no child views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.ui2.Layouts;

/** The feedback screen's binding; the screen finds its views by id. */
public final class ActivitySurveyBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivitySurveyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivitySurveyBinding inflate(LayoutInflater inflater) {
        // With no parent given, the view is not attached. The cast throws if the layout's root is
        // not a LinearLayout.
        View root = inflater.inflate(Layouts.activity_survey, null, false);
        return new ActivitySurveyBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
