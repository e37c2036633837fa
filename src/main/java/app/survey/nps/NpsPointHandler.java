/*
 * Links the rating step to the survey flow. It supplies a ViewConfig, creates NpsFragment for the
 * held point, and turns the submitted answer into a QuestionSelection. To do that it parses the
 * score text back to an int and passes it to survey.a(int) to look up a follow-up id.
 */
package app.survey.nps;

import android.content.Context;

import com.survicate.surveys.entities.SurveyNpsSurveyPoint;

import app.survey.ui.SurveyPresenter;
import app.survey.ui.SurveyController;
import app.survey.ui.ViewConfig;
import app.survey.ui.SurveyPartFragment;
import app.survey.ui.QuestionSelection;
import survey.model.SurveyAnswer;

import java.util.List;

public class NpsPointHandler extends SurveyPresenter<SurveyNpsSurveyPoint> {

    public NpsPointHandler(SurveyNpsSurveyPoint surveyNpsSurveyPoint, SurveyController controller) {
        super(surveyNpsSurveyPoint, controller);
    }

    @Override
    public ViewConfig getStyle() {
        return new ViewConfig(false, false, true, false);
    }

    @Override
    public SurveyPartFragment createSubmitFragment(Context context) {
        return NpsFragment.newInstance(this.survey);
    }
    
    @Override
    public QuestionSelection buildQuestionSelection(SurveyAnswer singlePointAnswer, List<SurveyAnswer> followUpAnswers) {
        // followUpId stays null if the content is not a number or the lookup throws. For example,
        // content "abc" makes parseInt fail, the exception is swallowed and the selection is still
        // built with a null id.
        Long followUpId = null;
        try {
            followUpId = this.survey.a(Integer.parseInt(singlePointAnswer.content));
        } catch (Exception ignored) {
        }
        return new QuestionSelection(singlePointAnswer, followUpId, this.survey.a);
    }
}
