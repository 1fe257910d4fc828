/*
 * Starts SurveyActivity from the given activity with an explicit intent. The private constructor
 * keeps the class static-only.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;

import app.survey.SurveyActivity;

/** Opens the app's own feedback screen. */
public final class FeedbackUtils {
    private FeedbackUtils() {
    }

    public static void sendFeedback(Activity activity) {
        activity.startActivity(new Intent(activity, SurveyActivity.class));
    }
}
