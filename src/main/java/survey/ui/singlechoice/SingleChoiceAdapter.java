/*
 * Feeds a question's answers to a RecyclerView, choosing a plain row or a comment row for each
 * answer, and keeps the one selected answer. Each bind gives the row a SingleChoiceClickListener.
 * A click goes back through onOptionClicked to setSelectedAnswer, which stores the new choice and
 * asks RecyclerView to rebind the newly and previously selected rows so their checked state
 * updates.
 */
package survey.ui.singlechoice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.survicate.surveys.entities.QuestionPointAnswer;

import app.survey.sdk.Layouts;

import survey.model.ColorScheme;

import java.util.List;

public class SingleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   public List<QuestionPointAnswer> answers;
   /**
    * Null until an option is clicked; each row is shown checked when its answer equals this one.
    */
   public QuestionPointAnswer selectedAnswer;
   public ColorScheme theme;

   public SingleChoiceAdapter(List<QuestionPointAnswer> answers, ColorScheme theme) {
      this.answers = answers;
      this.theme = theme;
   }

   @Override
   public int getItemCount() {
      return answers.size();
   }

   @Override
   public int getItemViewType(int position) {
      QuestionPointAnswer answer = answers.get(position);
      // 101: plain option, 102: option with a comment field
      return answer.d ? 102 : 101;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      QuestionPointAnswer answer = answers.get(position);
      // A new listener is made on every bind so that it captures the answer this reused holder now
      // shows.
      SingleChoiceClickListener optionClickListener = new SingleChoiceClickListener(this,
              answer, holder);

      // Uses the same 101/102 split as onCreateViewHolder, so the cast matches the holder type
      // created for this view type.
      if (getItemViewType(position) == 101) {
         ((SingleChoiceViewHolder) holder).bind(answer, answer.equals(selectedAnswer), optionClickListener);
      } else {
         ((CommentChoiceViewHolder) holder).bind(answer, answer.equals(selectedAnswer), optionClickListener);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Any view type other than 101 gets the comment layout.
      if (viewType == 101) {
         View v = LayoutInflater.from(parent.getContext())
                 .inflate(Layouts.item_option, parent, false);
         return new SingleChoiceViewHolder(v, theme, false);
      }
      View v = LayoutInflater.from(parent.getContext())
              .inflate(Layouts.item_option_comment, parent, false);
      return new CommentChoiceViewHolder(v, theme, false);
   }

   public static void onOptionClicked(SingleChoiceAdapter adapter, QuestionPointAnswer selected) {
      adapter.setSelectedAnswer(selected);
   }

   public final void setSelectedAnswer(QuestionPointAnswer selectedAnswer) {
      QuestionPointAnswer prev = this.selectedAnswer;
      this.selectedAnswer = selectedAnswer;
      // Only two rows rebind. For example, moving the choice from position 0 to position 2
      // notifies 2 and then 0, and picking the same answer again notifies its position twice.
      notifyItemChanged(answers.indexOf(this.selectedAnswer));
      notifyItemChanged(answers.indexOf(prev));
   }

   public QuestionPointAnswer getSelectedAnswer() {
      return this.selectedAnswer;
   }
}
