/*
 * Builds an answer payload from a survey's answers plus metadata and queues it in local state for
 * later upload. The metadata pairs a key, built from stored custom data and extras, with the
 * persisted timestamp. The payload goes into the seen-surveys collection, which AnswersListener
 * observes once the synchronizer is started, so adding it here is what leads to SyncAnswersTask
 * sending it.
 */
package app.survey;

import java.util.List;
import java.util.concurrent.Callable;

import surveys.sdk.core.data.remote.AnswerMetadata;
import surveys.sdk.core.data.remote.AnswerPayload;
import survey.model.Survey;
import survey.model.SurveyAnswer;

public class SaveAnswerTask implements Callable<Void> {
    public final List<SurveyAnswer> answers;
    public final SurveyStatusSaver surveyStatusSaver;
    public final Long surveyId;
    public final Survey survey;

    public SaveAnswerTask(SurveyStatusSaver surveyStatusSaver, Long surveyId, List<SurveyAnswer> answers,
                   Survey survey) {
        this.surveyStatusSaver = surveyStatusSaver;
        this.surveyId = surveyId;
        this.answers = answers;
        this.survey = survey;
    }

    @Override
    public Void call() throws Exception {
        AnswerMetadata metadata = new AnswerMetadata();
        // SyncAnswersTask removes this key from the key set once the server accepts the payload.
        metadata.key = surveyStatusSaver.getSchedulers().buildMetadata(
                surveyStatusSaver.getLocalRepository().getCustomData(),
                surveyStatusSaver.getLocalRepository().getStoredExtras());
        // SyncAnswersTask overwrites this timestamp with the current visitor id before sending.
        metadata.timestamp = surveyStatusSaver.getLocalRepository().getPersistedTimestamp();

        AnswerPayload survey = new AnswerPayload();
        survey.metadata = metadata;
        survey.surveyId = surveyId;
        survey.tags = answers;
        // The local variable shadows the field, so this.survey is needed to reach the Survey's id.
        survey.surveyCode = this.survey.id;

        surveyStatusSaver.getLocalRepository().addSeenSurvey(survey);
        surveyStatusSaver.getLogger().log("Answer to the question (id: "
            + surveyId + ") has been saved and will be sent.");
        return null;
    }
}
