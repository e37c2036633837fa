/*
 * Public fields with no logic and no equals override, so two payloads with the same contents stay
 * separate entries in a Set.
 */
package surveys.sdk.core.data.remote;

import survey.model.SurveyAnswer;

import java.util.List;

/**
 * An answer to a point of a survey (or a survey closed there), queued until it is sent.
 */
public class AnswerPayload {

    public AnswerMetadata metadata;

    /**
     * The id of the point answered or closed.
     */
    public Long surveyId;

    /**
     * The id of the survey.
     */
    public String surveyCode;

    public List<SurveyAnswer> tags;
}
