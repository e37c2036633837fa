/*
 * Shows a row of up to five smiley images and submits an answer as soon as one is tapped. Once the
 * views are inflated, onActivityCreated reads the survey point from the arguments and indexes its
 * answers by answer.c. It then hides the two outer smileys on a three-answer scale and attaches a
 * listener to each image. A tap resolves the image's fixed label to an answer through
 * answersByValue and sends it to questionListener, so an image only maps to an answer when some
 * answer's c equals its label exactly.
 */
package survey.ui.smiley;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.survicate.surveys.entities.QuestionPointAnswer;
import com.survicate.surveys.entities.SurveyQuestionSurveyPoint;

import app.survey.sdk.Ids;
import app.survey.sdk.Layouts;
import app.survey.ui.SurveyPartFragment;

import survey.model.ColorScheme;
import survey.model.SurveyAnswer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmileyFragment extends SurveyPartFragment {

   public ImageView extremelyUnsatisfiedView;
   public ImageView unsatisfiedView;
   public ImageView neutralView;
   public ImageView happyView;
   public ImageView extremelyHappyView;
   /**
    * Filled in onActivityCreated; the keys are answer.c values, which HashMap compares exactly and
    * case-sensitively.
    */
   public Map<String, QuestionPointAnswer> answersByValue;

   public static SmileyFragment newInstance(SurveyQuestionSurveyPoint surveyPoint) {
      Bundle args = new Bundle();
      args.putParcelable("SURVEY_POINT", surveyPoint);
      SmileyFragment smileyFragment = new SmileyFragment();
      smileyFragment.setArguments(args);
      return smileyFragment;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Without arguments nothing is indexed or bound, and the smileys get no listeners.
      if (getArguments() == null) {
         return;
      }
      SurveyQuestionSurveyPoint surveyPoint = getArguments().getParcelable("SURVEY_POINT");
      if (surveyPoint != null) {
         answersByValue = indexAnswers(surveyPoint.k);
         // The map size is used rather than the list size, so answers that share one c value count
         // once.
         hideExtremeOptions(answersByValue.size());
         bindClickListeners();
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View fragmentView = inflater.inflate(Layouts.fragment_submit_smiley, container, false);
      extremelyUnsatisfiedView = fragmentView.findViewById(Ids.survicate_smile_extremely_unsatisfied);
      unsatisfiedView = fragmentView.findViewById(Ids.survicate_smile_unsatisfied);
      neutralView = fragmentView.findViewById(Ids.survicate_smile_neutral);
      happyView = fragmentView.findViewById(Ids.survicate_smile_happy);
      extremelyHappyView = fragmentView.findViewById(Ids.survicate_smile_extremely_happy);
      return fragmentView;
   }

   @Override
   public void applyStyle(ColorScheme theme) {

   }

   public final void bindClickListeners() {
      List<Pair<ImageView, String>> mappedViews = Arrays.asList(
              new Pair<>(extremelyUnsatisfiedView, "Extremely unsatisfied"),
              new Pair<>(unsatisfiedView, "Unsatisfied"),
              new Pair<>(neutralView, "Neutral"),
              new Pair<>(happyView, "Happy"),
              new Pair<>(extremelyHappyView, "Extremely happy")
      );

      for (int i = 0; i < mappedViews.size(); i++) {
         ImageView view = mappedViews.get(i).first;
         String value = mappedViews.get(i).second;
         // Each listener keeps only the label; the answer is fetched from answersByValue when the
         // image is tapped.
         view.setOnClickListener(new SmileyClickListener(this, value));
      }
   }

   public final Map<String, QuestionPointAnswer> indexAnswers(List<QuestionPointAnswer> answers) {
      Map<String, QuestionPointAnswer> answersByValue = new HashMap<>(answers.size());
      for (int i = 0; i < answers.size(); i++) {
         QuestionPointAnswer answer = answers.get(i);
         // A repeated answer.c replaces the earlier entry, so the last answer with that text wins.
         answersByValue.put(answer.c, answer);
      }
      return answersByValue;
   }

   // a three-point scale shows only the inner smileys
   public final void hideExtremeOptions(int size) {
      // For example, three answers hide the two extreme views and leave Unsatisfied, Neutral and
      // Happy; five, four or any other count changes nothing.
      if (size == 3) {
         extremelyUnsatisfiedView.setVisibility(View.GONE);
         extremelyHappyView.setVisibility(View.GONE);
      }
   }

   public final void submitAnswer(QuestionPointAnswer answer) {
      SurveyAnswer question = new SurveyAnswer();
      question.answerId = answer.a;
      // Only answerId is filled in, and the choice is passed on at once, with no separate confirm
      // step in this fragment.
      questionListener.onQuestionSelected(question);
   }

   public static void onAnswerSelected(SmileyFragment fragment, QuestionPointAnswer selectedAnswer) {
      fragment.submitAnswer(selectedAnswer);
   }

   /**
    * Read by SmileyClickListener on each tap, so it returns the map built in onActivityCreated.
    */
   public static Map<String, QuestionPointAnswer> getAnswersByValue(SmileyFragment fragment) {
      return fragment.answersByValue;
   }
}
