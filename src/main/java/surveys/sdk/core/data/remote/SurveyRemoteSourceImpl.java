/*
 * Adapts SurveyApi to SurveyRemoteSource by asking VisitorRemoteSource for the visitor key on
 * every call, and the first request ever creates and stores that key. loadSurveys then matches
 * each survey to its theme by id before returning the same response object.
 */
package surveys.sdk.core.data.remote;

import survey.model.Survey;
import survey.model.Theme;
import surveys.sdk.core.data.api.SurveyApi;
import surveys.sdk.core.data.visitor.VisitorRemoteSource;

import java.io.IOException;

/**
 * Calls the service for this install's visitor, and gives each loaded survey its theme's colours.
 */
public class SurveyRemoteSourceImpl implements SurveyRemoteSource {

    private final VisitorRemoteSource visitor;
    private final SurveyApi api;

    public SurveyRemoteSourceImpl(VisitorRemoteSource visitor, SurveyApi api) {
        this.visitor = visitor;
        this.api = api;
    }

    @Override
    public SurveysResponse loadSurveys() throws IOException {
        SurveysResponse response = api.loadSurveys(visitor.getVisitorKey());
        // Nested loop over surveys and themes. A survey with no matching theme keeps the
        // colorScheme it had. If two themes share an id, the later one wins. A null surveys or
        // themes list throws NullPointerException.
        for (Survey survey : response.surveys) {
            for (Theme theme : response.themes) {
                if (theme.id == survey.themeId) {
                    survey.colorScheme = theme.colorScheme;
                }
            }
        }
        return response;
    }

    @Override
    public void sendInstalledEvent() throws IOException {
        api.sendInstalledEvent(visitor.getVisitorKey());
    }

    @Override
    public void sendSeen(String surveyId) throws IOException {
        api.sendSeen(visitor.getVisitorKey(), surveyId);
    }

    @Override
    public SavedAnswer sendAnswer(AnswerPayload answer) throws IOException {
        return api.sendAnswer(visitor.getVisitorKey(), answer);
    }

    @Override
    public SavedAnswer sendClosedAnswer(AnswerPayload answer) throws IOException {
        return api.sendClosedAnswer(visitor.getVisitorKey(), answer);
    }
}
