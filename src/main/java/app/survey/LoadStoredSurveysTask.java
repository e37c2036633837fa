/*
 * Callable that returns SurveyStorage.getSurveys when run, handing the survey list back untouched;
 * any exception thrown by the storage escapes call, as the Callable contract allows.
 */
package app.survey;

import survey.model.Survey;
import app.survey.storage.SurveyStorage;

import java.util.List;
import java.util.concurrent.Callable;

public class LoadStoredSurveysTask implements Callable<List<Survey>> {
    public final SurveyState context;
    public final SurveyStorage repository;

    public LoadStoredSurveysTask(SurveyState context, SurveyStorage repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public List<Survey> call() throws Exception {
        return this.repository.getSurveys();
    }
}
