package app.survey;

import java.util.concurrent.Callable;

import survey.model.Survey;

public class SaveSeenTask implements Callable<Void> {
    public final SurveyStatusSaver surveyStatusSaver;
    public final Survey survey;

    public SaveSeenTask(SurveyStatusSaver surveyStatusSaver, Survey survey) {
        this.surveyStatusSaver = surveyStatusSaver;
        this.survey = survey;
    }

    @Override
    public Void call() throws Exception {
        // Both calls take the same survey.id: it is queued as a key to send and kept as a seen id.
        surveyStatusSaver.getLocalRepository().addKey(survey.id);
        surveyStatusSaver.getLocalRepository().addSeenSurveyId(survey.id);
        surveyStatusSaver.getLogger().log("`Seen` status of survey " + survey.id
            + " has been saved.");
        return null;
    }
}
