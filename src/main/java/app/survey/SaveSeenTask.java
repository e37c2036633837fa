package app.survey;

import java.util.concurrent.Callable;

import surveys.sdk.core.model.Survey;

public class SaveSeenTask implements Callable<Void> {
    public final SurveyStatusSaver surveyStatusSaver;
    public final Survey survey;

    public SaveSeenTask(SurveyStatusSaver surveyStatusSaver, Survey survey) {
        this.surveyStatusSaver = surveyStatusSaver;
        this.survey = survey;
    }

    @Override
    public Void call() throws Exception {
        // Both calls take the same survey.id: it is stored as a key and also passed to setUserId.
        surveyStatusSaver.getLocalRepository().addKey(survey.id);
        surveyStatusSaver.getLocalRepository().setUserId(survey.id);
        surveyStatusSaver.getLogger().log("`Seen` status of survey " + survey.id
            + " has been saved.");
        return null;
    }
}
