/*
 * Callable that sends the installed event through the service's remote source, then logs it; a
 * send that throws skips the log and escapes call.
 */
package app.survey;

import java.util.concurrent.Callable;

public class SendInstalledEventTask implements Callable<Void> {
    public final SurveyService service;

    public SendInstalledEventTask(SurveyService service) {
        this.service = service;
    }

    @Override
    public Void call() throws Exception {
        SurveyService.getApi(service).sendInstalledEvent();
        SurveyService.getLogger(service).log("Installed event has been sent.");
        return null;
    }
}
