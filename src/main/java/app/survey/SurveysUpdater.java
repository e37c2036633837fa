/*
 * Rebuilds the survey manager's presenter list whenever the survey list changes. All existing
 * listeners are unbound and removed, then one SurveyPresenter is added for each survey whose id is
 * not among the stored tags.
 */
package app.survey;

import java.util.List;
import java.util.Set;

import surveys.sdk.core.display.AnswerSender;
import app.survey.answers.SurveyListener;
import surveys.sdk.core.display.SurveyPresenter;
import survey.model.Survey;
import surveys.sdk.core.utils.ErrorLogger;
import surveys.sdk.core.utils.ObservableValue.ValueListener;

public class SurveysUpdater implements ValueListener<List<Survey>> {

    public final SurveyManager surveyManager;
    public final SurveyState surveyRepository;
    public final AnswerSender answerSender;
    public final ErrorLogger logger;


    public SurveysUpdater(SurveyManager surveyManager, SurveyState surveyRepository,
                   AnswerSender answerSender, ErrorLogger logger) {
        this.surveyManager = surveyManager;
        this.surveyRepository = surveyRepository;
        this.answerSender = answerSender;
        this.logger = logger;
    }

    @Override
    public void onChanged(List<Survey> surveys) {
        // Each old presenter is unbound before the list is cleared, so none stays bound once it is
        // dropped.
        for (SurveyListener presenter : SurveyManager.getListeners(surveyManager)) {
            presenter.unbind();
        }

        SurveyManager.getListeners(surveyManager).clear();

        Set<String> tags = surveyRepository.getStoredTags();

        for (Survey survey : surveys) {
            // For example, with surveys a and b and stored tags {a}, only b gets a presenter.
            if (tags.contains(survey.id)) {
                continue;
            }
            SurveyManager.getListeners(surveyManager).add(new SurveyPresenter(
                    surveyManager, survey, answerSender, logger));
        }
    }
}
