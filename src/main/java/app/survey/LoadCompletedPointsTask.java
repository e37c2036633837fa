package app.survey;

import app.survey.remote.PendingRequest;
import app.survey.storage.AnswerStorage;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Reads answers waiting to be sent and returns the set as given; storage exceptions escape call().
 */
public class LoadCompletedPointsTask implements Callable<Set<PendingRequest>> {
    public final SurveyState context;
    public final AnswerStorage repository;

    public LoadCompletedPointsTask(SurveyState context, AnswerStorage repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public Set<PendingRequest> call() throws Exception {
        return this.repository.getAnswersToSend();
    }
}
