/*
 * Starts three jobs, loading surveys, saving surveys and sending the installed event, each by
 * giving a Callable to TaskExecutor and subscribing callbacks to the outcome. The task and
 * callback classes keep only a reference back to this service and read its remote source, state
 * and logger through the static accessors when they run.
 */
package app.survey;

import surveys.sdk.core.tasks.TaskExecutor;
import surveys.sdk.core.utils.ErrorLogger;
import survey.model.Survey;
import surveys.sdk.core.data.remote.SurveyRemoteSource;

import java.util.List;

public class SurveyService {
    public final SurveyRemoteSource api;
    public final SurveyState context;
    /**
     * Not final: tasks fetch it through getLogger only when they run, so a logger assigned later
     * is the one they use.
     */
    public ErrorLogger logger;

    public SurveyService(SurveyRemoteSource api, SurveyState context, ErrorLogger logger) {
        this.api = api;
        this.context = context;
        this.logger = logger;
    }

    public void sendEvents() {
        TaskExecutor.execute(new LoadSurveysTask(this))
                .subscribe(new SurveysLoadSuccessHandler(this), new SurveysLoadErrorHandler(this));
    }

    public final void saveSurveys(List<Survey> surveys) {
        // Only an error callback is given; a successful save is reported by the log line inside
        // SaveSurveysTask.
        TaskExecutor.execute(new SaveSurveysTask(this, surveys))
                .subscribe(null, new SaveSurveysErrorHandler(this));
    }

    public final void sendInstalledEvent() {
        TaskExecutor.execute(new SendInstalledEventTask(this))
                .subscribe(new InstalledEventSuccessHandler(this), new InstalledEventErrorHandler(this));
    }

    // Static accessors used by the task and callback classes
    public static SurveyState getContext(SurveyService service) {
        return service.context;
    }

    public static ErrorLogger getLogger(SurveyService service) {
        return service.logger;
    }

    public static SurveyRemoteSource getApi(SurveyService service) {
        return service.api;
    }

    public static void runSendInstalledEvent(SurveyService service) {
        service.sendInstalledEvent();
    }

    public static void runSaveSurveys(SurveyService service, List surveys) {
        service.saveSurveys(surveys);
    }
}
