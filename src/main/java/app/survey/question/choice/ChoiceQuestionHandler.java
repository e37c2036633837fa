/*
 * Presenter for choice questions that builds ChoiceQuestionFragment as its content and a
 * ViewConfig of (false, true, true, true). The selection it returns carries followUpAnswers, a
 * null follow-up id and survey.a.
 */
package app.survey.question.choice;

import com.survicate.surveys.entities.SurveyQuestionSurveyPoint;

import app.survey.ui.BaseSurveyFragment;
import app.survey.ui.SurveyController;
import app.survey.ui.SurveyPresenter;
import app.survey.ui.ViewConfig;
import app.survey.ui.QuestionSelection;
import survey.model.SurveyAnswer;

import java.util.List;

/** Choice questions. */
public class ChoiceQuestionHandler extends SurveyPresenter<SurveyQuestionSurveyPoint> {

    public ChoiceQuestionHandler(SurveyQuestionSurveyPoint question, SurveyController controller) {
        super(question, controller);
    }

    @Override
    public ViewConfig getStyle() {
        return new ViewConfig(false, true, true, true);
    }

    @Override
    public BaseSurveyFragment createContentFragment() {
        return ChoiceQuestionFragment.newInstance(survey);
    }

    @Override
    public QuestionSelection buildQuestionSelection(SurveyAnswer singlePointAnswer, List<SurveyAnswer> followUpAnswers) {
        // singlePointAnswer is ignored here; only the list passed as followUpAnswers ends up in
        // the selection.
        return new QuestionSelection(followUpAnswers, null, survey.a);
    }
}
