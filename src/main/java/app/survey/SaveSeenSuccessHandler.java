/*
 * Success callback paired with SaveSeenTask; it does nothing, since the task itself logs success.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SaveSeenSuccessHandler implements ResultCallback<Void> {
    public final SurveyStatusSaver surveyStatusSaver;

    public SaveSeenSuccessHandler(SurveyStatusSaver surveyStatusSaver) {
        this.surveyStatusSaver = surveyStatusSaver;
    }

    @Override
    public void accept(Void aVoid) {
    }
}
