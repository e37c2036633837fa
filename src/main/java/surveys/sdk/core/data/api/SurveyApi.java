/*
 * Blocking operations used by the survey module. Each network method takes the visitor key and
 * reports any failure as IOException. Each serialize method pairs with a deserialize method that
 * reads back the JSON it wrote, for surveys, traits, attributes or queued answer payloads.
 */
package surveys.sdk.core.data.api;

import app.survey.traits.Extra;
import survey.model.Survey;
import surveys.sdk.core.data.remote.AnswerPayload;
import surveys.sdk.core.data.remote.SavedAnswer;
import surveys.sdk.core.data.remote.SurveysResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The survey service's calls, and the JSON form in which the module stores what it keeps.
 */
public interface SurveyApi {

    SurveysResponse loadSurveys(String visitorKey) throws IOException;

    void sendInstalledEvent(String visitorKey) throws IOException;

    void sendSeen(String visitorKey, String surveyId) throws IOException;

    /**
     * Both answer calls return the service's reply, whose metadata the service fills in.
     */
    SavedAnswer sendAnswer(String visitorKey, AnswerPayload answer) throws IOException;

    SavedAnswer sendClosedAnswer(String visitorKey, AnswerPayload answer) throws IOException;

    /**
     * Serializing declares no checked exception, while reading must handle malformed stored text.
     */
    String serializeSurveys(List<Survey> surveys);

    /**
     * Null for null.
     */
    List<Survey> deserializeSurveys(String json) throws IOException;

    String serializeUserTraits(List<Extra> traits);

    List<Extra> deserializeUserTraits(String json) throws IOException;

    String serializeAttributes(Map<String, String> attributes);

    Map<String, String> deserializeAttributes(String json) throws IOException;

    String serializeRequests(Set<AnswerPayload> requests);

    Set<AnswerPayload> deserializeRequests(String json) throws IOException;
}
