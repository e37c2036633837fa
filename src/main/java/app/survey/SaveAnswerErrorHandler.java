/*
 * Error callback for saving an answer: it wraps the failure in an IllegalStateException that
 * carries the id and logs it through the status saver's logger.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SaveAnswerErrorHandler implements ResultCallback<Throwable> {
    public final SurveyStatusSaver surveyStatusSaver;
    /**
     * Kept only so the id can appear in the logged message.
     */
    public final Long surveyId;

    public SaveAnswerErrorHandler(SurveyStatusSaver surveyStatusSaver, Long surveyId) {
        this.surveyStatusSaver = surveyStatusSaver;
        this.surveyId = surveyId;
    }

    @Override
    public void accept(Throwable throwable) {
        surveyStatusSaver.getLogger().logException(new IllegalStateException(
            "Could not save the answer to the question with id: " + surveyId, throwable));
    }
}
