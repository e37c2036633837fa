/*
 * Callback for an answer being chosen; SurveyPresenter implements it, and the submit button calls
 * it with null.
 */
package app.survey.ui;

import survey.model.SurveyAnswer;

public interface QuestionListener {
    void onQuestionSelected(SurveyAnswer answer);
}
