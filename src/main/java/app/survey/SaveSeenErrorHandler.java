/*
 * Error callback for saving a seen status: it wraps the failure in an IllegalStateException and
 * logs it through the status saver's logger, with no retry.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SaveSeenErrorHandler implements ResultCallback<Throwable> {
    public final SurveyStatusSaver surveyStatusSaver;

    public SaveSeenErrorHandler(SurveyStatusSaver surveyStatusSaver) {
        this.surveyStatusSaver = surveyStatusSaver;
    }

    @Override
    public void accept(Throwable throwable) {
        surveyStatusSaver.getLogger().logException(new IllegalStateException("Could not save the `seen` status of the survey", throwable));
    }
}
