/*
 * Presents a single-choice question by supplying SingleChoiceFragment as its content and a fixed
 * ViewConfig. When answers come back, buildQuestionSelection pairs them with the result of
 * survey.a for the first answer's answerId, plus the survey.a field.
 */
package survey.ui.singlechoice;

import com.survicate.surveys.entities.SurveyQuestionSurveyPoint;

import app.survey.ui.BaseSurveyFragment;
import app.survey.ui.QuestionSelection;
import app.survey.ui.SurveyController;
import app.survey.ui.SurveyPresenter;
import app.survey.ui.ViewConfig;

import survey.model.SurveyAnswer;

import java.util.List;

public class SingleChoiceQuestion extends SurveyPresenter<SurveyQuestionSurveyPoint> {

   public SingleChoiceQuestion(SurveyQuestionSurveyPoint surveyPoint,
                               SurveyController controller) {
      super(surveyPoint, controller);
   }

   @Override
   public BaseSurveyFragment createContentFragment() {
      return SingleChoiceFragment.newInstance(survey);
   }

   @Override
   public ViewConfig getStyle() {
      return new ViewConfig(false, true, true, true);
   }

   @Override
   public QuestionSelection buildQuestionSelection(SurveyAnswer answerOption, List<SurveyAnswer> selectedAnswers) {
      // Only index 0 is read; SingleChoiceFragment.getQuestions returns a one-element list, so
      // that entry is the selected option.
      return new QuestionSelection(selectedAnswers,
              survey.a(selectedAnswers.get(0).answerId),
              survey.a);
   }
}
