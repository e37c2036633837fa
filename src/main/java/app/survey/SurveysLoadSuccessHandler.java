/*
 * Handles a loaded surveys response: it logs the count, saves the surveys through the service and
 * sends the installed event only when the response asks for it.
 */
package app.survey;

import java.util.List;

import surveys.sdk.core.data.remote.SurveysResponse;
import survey.model.Survey;
import surveys.sdk.core.tasks.ResultCallback;

public class SurveysLoadSuccessHandler implements ResultCallback<SurveysResponse> {
    public final SurveyService surveyLoader;

    public SurveysLoadSuccessHandler(SurveyService surveyLoader) {
        this.surveyLoader = surveyLoader;
    }

    @Override
    public void accept(SurveysResponse response) {
        // The response and its surveys list must be non-null, since size is read without a check.
        List<Survey> surveys = response.surveys;

        SurveyService.getLogger(surveyLoader).log("Loaded " + surveys.size() + " surveys from api.");
        surveyLoader.saveSurveys(surveys);

        if (response.installedRequestNeeded) {
            SurveyService.getLogger(surveyLoader).log("Need to send installed request to api.");
            surveyLoader.sendInstalledEvent();
        }
    }
}
