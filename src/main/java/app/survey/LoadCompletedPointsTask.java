/*
 * Callable that, when run, returns whatever set AnswerStorage.getAnswersToSend yields, unchanged;
 * any exception the storage throws propagates out of call to whoever invokes it.
 */
package app.survey;

import surveys.sdk.core.data.remote.AnswerPayload;
import app.survey.storage.AnswerStorage;

import java.util.Set;
import java.util.concurrent.Callable;

public class LoadCompletedPointsTask implements Callable<Set<AnswerPayload>> {
    public final SurveyState context;
    public final AnswerStorage repository;

    public LoadCompletedPointsTask(SurveyState context, AnswerStorage repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public Set<AnswerPayload> call() throws Exception {
        return this.repository.getAnswersToSend();
    }
}
