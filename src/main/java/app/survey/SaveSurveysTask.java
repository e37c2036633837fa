/*
 * Callable that writes the given list into the service's SurveyState via setAnswers and then logs
 * a confirmation; returning null satisfies Callable<Void>.
 */
package app.survey;

import java.util.List;
import java.util.concurrent.Callable;

public class SaveSurveysTask implements Callable<Void> {
    public final SurveyService service;
    public final List surveys;

    public SaveSurveysTask(SurveyService service, List surveys) {
        this.service = service;
        this.surveys = surveys;
    }

    @Override
    public Void call() throws Exception {
        SurveyService.getContext(service).setAnswers(this.surveys);
        // Reached only after setAnswers returned; if it throws, this line is skipped and the
        // exception leaves call.
        SurveyService.getLogger(service).log("Surveys saved");
        return null;
    }
}
