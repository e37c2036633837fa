/*
 * Callable that defers SurveyStorage.getUserTraits until it is run and returns that list of Extra
 * unchanged; the constructor only stores references, so building the task touches no storage.
 */
package app.survey;

import app.survey.storage.SurveyStorage;
import app.survey.traits.Extra;

import java.util.List;
import java.util.concurrent.Callable;

public class LoadPendingResponsesTask implements Callable<List<Extra>> {
    public final SurveyState context;
    public final SurveyStorage repository;

    public LoadPendingResponsesTask(SurveyState context, SurveyStorage repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public List<Extra> call() throws Exception {
        return this.repository.getUserTraits();
    }
}
