/*
 * The same calls as SurveyApi without the visitor key, which an implementation supplies itself;
 * every method blocks and reports failure as IOException.
 */
package surveys.sdk.core.data.remote;

import java.io.IOException;

/**
 * The survey service, as the module's tasks call it.
 */
public interface SurveyRemoteSource {

    SurveysResponse loadSurveys() throws IOException;

    void sendInstalledEvent() throws IOException;

    void sendSeen(String surveyId) throws IOException;

    SavedAnswer sendAnswer(AnswerPayload answer) throws IOException;

    SavedAnswer sendClosedAnswer(AnswerPayload answer) throws IOException;
}
