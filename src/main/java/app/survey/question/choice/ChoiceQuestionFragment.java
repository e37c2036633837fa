/*
 * Content step for a choice question. It lists the answers in a RecyclerView and returns each
 * selected one as a SurveyAnswer. The point arrives through the arguments bundle, is ordered by
 * AnswerOrder, and is given to a ChoiceAdapter along with the scheme stored by applyStyle. The
 * adapter takes style when it is built in onActivityCreated, so a later applyStyle only updates
 * the field. getQuestions reads optionsAdapter, which exists only if point was non-null.
 */
package app.survey.question.choice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.survicate.surveys.entities.QuestionPointAnswer;
import com.survicate.surveys.entities.SurveyQuestionSurveyPoint;

import app.survey.sdk.Ids;
import app.survey.sdk.Layouts;
import app.survey.question.AnswerOrder;
import app.survey.ui.BaseSurveyFragment;
import survey.model.SurveyAnswer;
import survey.model.ColorScheme;

import java.util.ArrayList;
import java.util.List;

public class ChoiceQuestionFragment extends BaseSurveyFragment {

    public SurveyQuestionSurveyPoint point;
    public RecyclerView optionList;

    public ChoiceAdapter optionsAdapter;
    public ColorScheme style;

    public static ChoiceQuestionFragment newInstance(SurveyQuestionSurveyPoint surveyPoint) {
        Bundle args = new Bundle();
        args.putParcelable("SURVEY_POINT", surveyPoint);
        ChoiceQuestionFragment fragment = new ChoiceQuestionFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        View rootView = inflater.inflate(Layouts.fragment_content_singlechoice, container, false);

        this.optionList = rootView.findViewById(Ids.options);
        // With no item animator, notifyItemChanged after a toggle redraws the row without the
        // default change animation.
        optionList.setItemAnimator(null);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getArguments()!=null) {
            this.point = getArguments().getParcelable("SURVEY_POINT");
        }
        if(point != null) {
            this.optionsAdapter = new ChoiceAdapter(AnswerOrder.orderAnswers(point), style);
            optionList.setNestedScrollingEnabled(false);
            optionList.setAdapter(optionsAdapter);
        }
    }

    @Override
    public void applyStyle(ColorScheme style) {
        this.style = style;
    }

    @Override
    public List<SurveyAnswer> getQuestions() {
        // The result follows the adapter's selection order, which is click order. With nothing
        // selected it is an empty list.
        List<SurveyAnswer> answers = new ArrayList<>();

        for (QuestionPointAnswer qAnswer : optionsAdapter.getSelectedAnswers()) {
            SurveyAnswer answer = new SurveyAnswer();
            answer.answerId = qAnswer.a;
            answer.content = qAnswer.f;
            answers.add(answer);
        }

        return answers;
    }
}
