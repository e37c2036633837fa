/*
 * Handles a tap on one option row and knows the adapter, the row's answer and its holder. For
 * answers with answer.d set, it starts a delayed transition on the holder's scene root before
 * updating the selection, so the rebinding that shows or hides the comment field is animated.
 */
package survey.ui.singlechoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.transition.TransitionManager;

import app.survey.ui.DebouncedClickListener;
import app.survey.sdk.util.AnimationUtils;

import com.survicate.surveys.entities.QuestionPointAnswer;

public class SingleChoiceClickListener extends DebouncedClickListener {

   public final SingleChoiceAdapter adapter;
   public final QuestionPointAnswer answer;
   public final RecyclerView.ViewHolder holder;

   public SingleChoiceClickListener(SingleChoiceAdapter adapter,
                                    QuestionPointAnswer answer,
                                    RecyclerView.ViewHolder holder) {
      this.adapter = adapter;
      this.answer = answer;
      this.holder = holder;
   }

   @Override
   public void onSingleClick(View v) {
      // options with a comment field change their layout when selected
      if (answer.d) {
         TransitionManager.beginDelayedTransition(AnimationUtils.getSceneRoot(holder), AnimationUtils.DEFAULT_TRANSITION);
      }

      // This has to come after beginDelayedTransition, because a transition only animates changes
      // made after it starts.
      SingleChoiceAdapter.onOptionClicked(adapter, answer);
   }
}
