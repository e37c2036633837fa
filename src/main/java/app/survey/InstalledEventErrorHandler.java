/*
 * Logs failures of the installed-event send through the logger the service holds at that moment.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class InstalledEventErrorHandler implements ResultCallback<Throwable> {
    public final SurveyService service;

    public InstalledEventErrorHandler(SurveyService service) {
        this.service = service;
    }

    @Override
    public void accept(Throwable error) {
        // Wrapping keeps the original throwable as the cause, so its stack trace stays attached to
        // the logged exception.
        SurveyService.getLogger(service).logException(new IllegalStateException("Error occurred during sending installed event.", error));
    }
}
