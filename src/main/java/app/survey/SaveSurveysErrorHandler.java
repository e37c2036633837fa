/*
 * Error callback for the save-surveys task; logs the throwable unwrapped through whatever logger
 * the service holds when it fails.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SaveSurveysErrorHandler implements ResultCallback<Throwable> {
    public final SurveyService service;

    public SaveSurveysErrorHandler(SurveyService service) {
        this.service = service;
    }

    @Override
    public void accept(Throwable error) {
        SurveyService.getLogger(service).logException(error);
    }
}
