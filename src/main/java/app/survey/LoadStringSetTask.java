/*
 * Callable whose call returns the string set from AnswerStorage.getSeenSurveyIds, read at
 * execution time rather than at construction; storage errors are not caught here.
 */
package app.survey;

import app.survey.storage.AnswerStorage;

import java.util.Set;
import java.util.concurrent.Callable;

public class LoadStringSetTask implements Callable<Set<String>> {
    public final SurveyState context;
    public final AnswerStorage repository;

    public LoadStringSetTask(SurveyState context, AnswerStorage repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public Set<String> call() throws Exception {
        return this.repository.getSeenSurveyIds();
    }
}
