/*
 * Success callback for the installed-event send; it ignores the Void result, since
 * SendInstalledEventTask already logs the send itself.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class InstalledEventSuccessHandler implements ResultCallback<Void> {
    public final SurveyService service;

    public InstalledEventSuccessHandler(SurveyService service) {
        this.service = service;
    }

    @Override
    public void accept(Void result) {

    }
}
