/*
 * Error callback for saving a closed status: it wraps the failure in an IllegalStateException and
 * logs it through the status saver's logger, with no retry.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SaveClosedErrorHandler implements ResultCallback<Throwable> {
    public final SurveyStatusSaver surveyStatusSaver;

    public SaveClosedErrorHandler(SurveyStatusSaver surveyStatusSaver) {
        this.surveyStatusSaver = surveyStatusSaver;
    }

    @Override
    public void accept(Throwable throwable) {
        surveyStatusSaver.getLogger().logException(new IllegalStateException(
                "Could not save the `closed` status of the survey", throwable));
    }
}
