/*
 * Contract for storing answers and closed-survey notices that still have to be sent, plus a set of
 * seen survey ids, with one method that wipes all of them.
 */
package app.survey.storage;

import surveys.sdk.core.data.remote.AnswerPayload;

import java.util.Set;

public interface AnswerStorage {

    void saveAnswersToSend(Set<AnswerPayload> answersToSend);

    void saveClosedSurveysToSend(Set<AnswerPayload> closedSurveysToSend);

    void saveSeenSurveyIds(Set<String> ids);

    void clear();

    Set<String> getSeenSurveyIds();

    Set<AnswerPayload> getClosedSurveysToSend();

    Set<AnswerPayload> getAnswersToSend();
}
