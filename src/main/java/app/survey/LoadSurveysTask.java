/*
 * Callable that fetches surveys from the remote API reached through the given service and returns
 * the response for the success and error callbacks.
 */
package app.survey;

import java.util.concurrent.Callable;

import surveys.sdk.core.data.remote.SurveysResponse;

public class LoadSurveysTask implements Callable<SurveysResponse> {
    public final SurveyService surveyLoader;

    public LoadSurveysTask(SurveyService surveyLoader) {
        this.surveyLoader = surveyLoader;
    }

    @Override
    public SurveysResponse call() throws Exception {
        return SurveyService.getApi(surveyLoader).loadSurveys();
    }
}
