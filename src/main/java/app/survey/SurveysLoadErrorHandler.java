/*
 * Error callback for loading surveys: it logs the raw failure through the service's logger and
 * does nothing else.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SurveysLoadErrorHandler implements ResultCallback<Throwable> {
    public final SurveyService surveyLoader;

    public SurveysLoadErrorHandler(SurveyService surveyLoader) {
        this.surveyLoader = surveyLoader;
    }

    @Override
    public void accept(Throwable throwable) {
        SurveyService.getLogger(surveyLoader).logException(throwable);
    }
}
