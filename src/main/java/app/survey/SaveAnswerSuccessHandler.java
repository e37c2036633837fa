/*
 * Success callback paired with SaveAnswerTask; it does nothing, since the task logs on success and
 * failures reach SaveAnswerErrorHandler.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SaveAnswerSuccessHandler implements ResultCallback<Void> {
    public final SurveyStatusSaver surveyStatusSaver;

    public SaveAnswerSuccessHandler(SurveyStatusSaver surveyStatusSaver) {
        this.surveyStatusSaver = surveyStatusSaver;
    }

    @Override
    public void accept(Void aVoid) {
    }
}
