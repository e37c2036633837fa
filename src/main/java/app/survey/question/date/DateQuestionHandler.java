/*
 * Presenter for date questions. It creates DateQuestionFragment for the held point and uses a
 * ViewConfig of (false, true, true, true). It builds a QuestionSelection from followUpAnswers with
 * a null follow-up id and survey.a, and ignores singlePointAnswer.
 */
package app.survey.question.date;

import com.survicate.surveys.entities.SurveyQuestionSurveyPoint;

import app.survey.ui.BaseSurveyFragment;
import app.survey.ui.SurveyController;
import app.survey.ui.SurveyPresenter;
import app.survey.ui.ViewConfig;
import app.survey.ui.QuestionSelection;
import survey.model.SurveyAnswer;

import java.util.List;

public class DateQuestionHandler extends SurveyPresenter<SurveyQuestionSurveyPoint> {

    public DateQuestionHandler(SurveyQuestionSurveyPoint question, SurveyController navigator) {
        super(question, navigator);
    }

    @Override
    public ViewConfig getStyle() {
        return new ViewConfig(false, true, true, true);
    }

    @Override
    public BaseSurveyFragment createContentFragment() {
        return DateQuestionFragment.newInstance(survey);
    }

    @Override
    public QuestionSelection buildQuestionSelection(SurveyAnswer singlePointAnswer, List<SurveyAnswer> followUpAnswers) {
        return new QuestionSelection(followUpAnswers, null, survey.a);
    }
}
