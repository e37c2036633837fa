package app.survey.storage;

import app.survey.sdk.data.network.SurveyStatusRequest;

import java.util.Set;

/**
 * Holds answers, closed-survey reports and seen ids that are waiting to be sent.
 */
public interface AnswerStorage {

    void saveAnswersToSend(Set<SurveyStatusRequest> answersToSend);

    void saveClosedSurveysToSend(Set<SurveyStatusRequest> closedSurveysToSend);

    void saveSeenSurveyIds(Set<String> ids);

    void clear();

    Set<String> getSeenSurveyIds();

    Set<SurveyStatusRequest> getClosedSurveysToSend();

    Set<SurveyStatusRequest> getAnswersToSend();
}
