/*
 * Callable wrapping one storage read: call returns AnswerStorage.getClosedSurveysToSend as is, so
 * the read happens only when the Callable runs, not when it is built, and storage exceptions
 * propagate.
 */
package app.survey;

import surveys.sdk.core.data.remote.AnswerPayload;
import app.survey.storage.AnswerStorage;

import java.util.Set;
import java.util.concurrent.Callable;

public class LoadPendingPointsTask implements Callable<Set<AnswerPayload>> {
    public final SurveyState context;
    public final AnswerStorage repository;

    public LoadPendingPointsTask(SurveyState context, AnswerStorage repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public Set<AnswerPayload> call() throws Exception {
        return this.repository.getClosedSurveysToSend();
    }
}
