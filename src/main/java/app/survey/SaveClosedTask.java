/*
 * Records that a survey was closed. It builds a payload with metadata and the survey's id and code
 * and adds it to the dismissed-surveys collection in local state. Unlike an answer payload, it
 * carries no tags.
 */
package app.survey;

import java.util.concurrent.Callable;

import surveys.sdk.core.data.remote.AnswerMetadata;
import surveys.sdk.core.data.remote.AnswerPayload;

public class SaveClosedTask implements Callable<Void> {
    public final SurveyStatusSaver surveyStatusSaver;
    public final Long surveyId;
    public final String surveyCode;

    public SaveClosedTask(SurveyStatusSaver surveyStatusSaver, Long surveyId, String surveyCode) {
        this.surveyStatusSaver = surveyStatusSaver;
        this.surveyId = surveyId;
        this.surveyCode = surveyCode;
    }

    @Override
    public Void call() throws Exception {
        AnswerMetadata metadata = new AnswerMetadata();
        // Metadata is built the same way as in SaveAnswerTask; SyncClosedTask later overwrites the
        // timestamp with the current visitor id.
        metadata.key = surveyStatusSaver.getSchedulers().buildMetadata(
                surveyStatusSaver.getLocalRepository().getCustomData(),
                surveyStatusSaver.getLocalRepository().getStoredExtras());
        metadata.timestamp = surveyStatusSaver.getLocalRepository().getPersistedTimestamp();

        AnswerPayload survey = new AnswerPayload();
        survey.metadata = metadata;
        survey.surveyId = surveyId;
        survey.surveyCode = surveyCode;
        // ClosedAnswersListener observes this collection, so an entry added here reaches
        // SyncClosedTask once the synchronizer is started.
        surveyStatusSaver.getLocalRepository().addDismissedSurvey(survey);

        surveyStatusSaver.getLogger().log("`Closed` status of survey " + surveyCode +
                " has been saved.");
        return null;
    }
}
