/*
 * Opens SurveyActivity from a stored context; FLAG_ACTIVITY_NEW_TASK is required when that context
 * is not an activity.
 */
package app.survey.ui;

import android.content.Context;
import android.content.Intent;

import com.survicate.surveys.SurveyActivity;

public class SurveyLauncher {

    public final Context context;

    public SurveyLauncher(Context context) {
        this.context = context;
    }

    public void launch() {
        context.startActivity(new Intent(context, SurveyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
