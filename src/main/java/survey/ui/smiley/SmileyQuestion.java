/*
 * Presents a smiley question by supplying SmileyFragment as its submit fragment rather than as a
 * content fragment, together with its own ViewConfig. A tap submits a single answer, so
 * buildQuestionSelection uses answerOption directly. It passes that answer along with the result
 * of survey.a for its answerId and the survey.a field.
 */
package survey.ui.smiley;

import android.content.Context;

import com.survicate.surveys.entities.SurveyQuestionSurveyPoint;

import app.survey.ui.SurveyController;
import app.survey.ui.SurveyPartFragment;
import app.survey.ui.SurveyPresenter;
import app.survey.ui.QuestionSelection;
import app.survey.ui.ViewConfig;

import survey.model.SurveyAnswer;

import java.util.List;

public class SmileyQuestion extends SurveyPresenter<SurveyQuestionSurveyPoint> {

   public SmileyQuestion(SurveyQuestionSurveyPoint surveyPoint,
                         SurveyController controller) {
      super(surveyPoint, controller);
   }

   @Override
   public ViewConfig getStyle() {
      return new ViewConfig(false, false, true, false);
   }

   @Override
   public SurveyPartFragment createSubmitFragment(Context context) {
      return SmileyFragment.newInstance(survey);
   }

   @Override
   public QuestionSelection buildQuestionSelection(SurveyAnswer answerOption, List<SurveyAnswer> selectedAnswers) {
      // SingleChoiceQuestion reads the first entry of selectedAnswers at this point, while this
      // method builds the selection from answerOption.
      return new QuestionSelection(answerOption,
              survey.a(answerOption.answerId),
              survey.a);
   }
}
