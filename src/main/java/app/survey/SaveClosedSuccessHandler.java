/*
 * Success callback paired with SaveClosedTask; it does nothing, since the task itself logs
 * success.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SaveClosedSuccessHandler implements ResultCallback<Void> {
    public final SurveyStatusSaver surveyStatusSaver;

    public SaveClosedSuccessHandler(SurveyStatusSaver surveyStatusSaver) {
        this.surveyStatusSaver = surveyStatusSaver;
    }

    @Override
    public void accept(Void aVoid) {
    }
}
