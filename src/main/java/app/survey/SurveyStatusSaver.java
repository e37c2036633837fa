/*
 * Records survey events locally. Each save method passes one task to TaskExecutor.execute and
 * subscribes a success and an error handler. The tasks read the state, logger and schedulers back
 * through this object's getters, so these must be set before a save runs. The results land in
 * local state, where the synchronizer's listeners pick them up for upload.
 */
package app.survey;

import java.util.List;

import survey.model.Survey;
import survey.model.SurveyAnswer;
import surveys.sdk.core.tasks.TaskExecutor;
import surveys.sdk.core.utils.ErrorLogger;
import surveys.sdk.core.utils.SchedulersProvider;

public class SurveyStatusSaver {
    public final SurveyState localRepository;
    public ErrorLogger logger;
    public SchedulersProvider schedulers;

    public SurveyStatusSaver(SurveyState localRepository, ErrorLogger logger,
                      SchedulersProvider schedulers) {
        this.localRepository = localRepository;
        this.logger = logger;
        this.schedulers = schedulers;
    }

    public void saveSeenStatus(Survey survey) {
        TaskExecutor.execute(new SaveSeenTask(this, survey)).subscribe(
                new SaveSeenSuccessHandler(this),
                new SaveSeenErrorHandler(this));

    }

    /**
     * surveyId goes into the payload and the error message; survey supplies the code stored on the
     * payload.
     */
    public void saveAnswer(List<SurveyAnswer> answers, Long surveyId, Survey survey) {
        TaskExecutor.execute(new SaveAnswerTask(this, surveyId, answers, survey))
                .subscribe(new SaveAnswerSuccessHandler(this),
                        new SaveAnswerErrorHandler(this, surveyId));
    }

    public void saveClosedStatus(String surveyCode, Long surveyId) {
        TaskExecutor.execute(new SaveClosedTask(this, surveyId, surveyCode))
                .subscribe(new SaveClosedSuccessHandler(this),
                        new SaveClosedErrorHandler(this));
    }

    public ErrorLogger getLogger() {
        return logger;
    }

    public SchedulersProvider getSchedulers() {
        return schedulers;
    }

    public SurveyState getLocalRepository() {
        return localRepository;
    }
}
