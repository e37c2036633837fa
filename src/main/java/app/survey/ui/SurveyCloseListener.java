/*
 * SurveyController.closeSurvey notifies this first, before it saves any closed status or clears
 * the survey.
 */
package app.survey.ui;

public interface SurveyCloseListener {

    void onSurveyClosed();
}
