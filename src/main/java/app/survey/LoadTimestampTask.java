/*
 * Callable that returns SurveyStorage.getVisitorId as a Long when run, so the storage read waits
 * until call is invoked; exceptions propagate.
 */
package app.survey;

import app.survey.storage.SurveyStorage;

import java.util.concurrent.Callable;

public class LoadTimestampTask implements Callable<Long> {
    public final SurveyState context;
    public final SurveyStorage repository;

    public LoadTimestampTask(SurveyState context, SurveyStorage repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public Long call() throws Exception {
        return this.repository.getVisitorId();
    }
}
