/*
 * Content fragment for a single-choice question: it inflates a list, reads the
 * SurveyQuestionSurveyPoint back from its arguments and fills the list through a
 * SingleChoiceAdapter. The adapter's selected answer then decides whether the question can be left
 * (isDismissible). It is also the source of the single SurveyAnswer that getQuestions returns.
 */
package survey.ui.singlechoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.survicate.surveys.entities.SurveyQuestionSurveyPoint;

import app.survey.sdk.Ids;
import app.survey.sdk.Layouts;
import app.survey.sdk.Strings;
import app.survey.question.AnswerOrder;
import app.survey.ui.BaseSurveyFragment;

import survey.model.ColorScheme;
import survey.model.SurveyAnswer;

import java.util.Collections;
import java.util.List;

public class SingleChoiceFragment extends BaseSurveyFragment {

   public RecyclerView optionsList;
   public SurveyQuestionSurveyPoint surveyPoint;
   public SingleChoiceAdapter adapter;
   /**
    * Set by applyStyle and read when the adapter is built, so applyStyle has to run before
    * onActivityCreated for the rows to get this scheme.
    */
   public ColorScheme theme;

   public static SingleChoiceFragment newInstance(SurveyQuestionSurveyPoint surveyPoint) {
      Bundle args = new Bundle();
      // The point travels as a Parcelable under SURVEY_POINT, which onActivityCreated reads back.
      args.putParcelable("SURVEY_POINT", surveyPoint);
      SingleChoiceFragment singleChoiceFragment = new SingleChoiceFragment();
      singleChoiceFragment.setArguments(args);
      return singleChoiceFragment;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

      if (getArguments() != null) {
         surveyPoint = getArguments().getParcelable("SURVEY_POINT");
      }
      if (surveyPoint != null) {
         adapter = new SingleChoiceAdapter(AnswerOrder.orderAnswers(surveyPoint), theme);
         // optionsList is already set here, because onCreateView runs before onActivityCreated in
         // the fragment lifecycle.
         optionsList.setAdapter(adapter);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View fragmentView = inflater.inflate(Layouts.fragment_content_singlechoice, container, false);
      optionsList = (RecyclerView) fragmentView.findViewById(Ids.options);
      return fragmentView;
   }

   @Override
   public void applyStyle(ColorScheme theme) {
      this.theme = theme;
   }

   @Override
   public List<SurveyAnswer> getQuestions() {
      SurveyAnswer surveyQuestion = new SurveyAnswer();
      // Requires a selection, since getSelectedAnswer() stays null until an option is clicked. The
      // content field carries answer.f, the value the comment field is bound to.
      surveyQuestion.answerId = adapter.getSelectedAnswer().a;
      surveyQuestion.content = adapter.getSelectedAnswer().f;
      return Collections.singletonList(surveyQuestion);
   }

   @Override
   public boolean isDismissible() {
      if (adapter.getSelectedAnswer() == null) {
         // With nothing selected, the user sees an error and the question stays open.
         messagePresenter.showMessage(requireContext(), getString(Strings.survicate_error_select_one_option));
         return false;
      }
      return super.isDismissible();
   }
}
