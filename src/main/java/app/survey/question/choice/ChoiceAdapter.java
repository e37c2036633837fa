/*
 * RecyclerView adapter that shows choice answers in the order given and keeps a multi-select list
 * of tapped answers. getItemViewType picks a plain row or a comment row from answer.d, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder binds each row with its
 * selected state and a new OptionClickListener. A click reaches toggleAnswer through
 * onAnswerClicked, which adds or removes the answer and redraws only that row. getSelectedAnswers
 * hands out the live list for the fragment to read.
 */
package app.survey.question.choice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.survicate.surveys.entities.QuestionPointAnswer;

import app.survey.sdk.Layouts;
import survey.model.ColorScheme;
import survey.ui.singlechoice.SingleChoiceViewHolder;
import survey.ui.singlechoice.CommentChoiceViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
* Adapter used to populate lists of choice answers
*/
public class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder treats any view type other than OPTION as a comment row.
     */
    static final int ITEM_VIEW_TYPE_OPTION = 101;
    static final int ITEM_VIEW_TYPE_OPTION_COMMENT = 102;

    public List<QuestionPointAnswer> answers;
    /**
     * Holds answers in the order they were clicked. getSelectedAnswers returns this same list, not
     * a copy.
     */
    public List<QuestionPointAnswer> selectedAnswers;
    public ColorScheme style;

    public ChoiceAdapter(List<QuestionPointAnswer> answers, ColorScheme style) {
        this.answers = answers;
        this.style = style;
        this.selectedAnswers = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @Override
    public int getItemViewType(int position) {
        QuestionPointAnswer answer = answers.get(position);

        // Answers whose d is true get the comment row layout.
        if (answer.d) {
            return ITEM_VIEW_TYPE_OPTION_COMMENT;
        }

        return ITEM_VIEW_TYPE_OPTION;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionPointAnswer answer = answers.get(position);
        // A new listener is made on every bind so it holds the holder and answer of the current
        // binding.
        OptionClickListener optionClickListener = new OptionClickListener(this, answer, holder);

        // The casts rely on onCreateViewHolder having built the holder class that matches this
        // position's view type.
        if(getItemViewType(position) == ITEM_VIEW_TYPE_OPTION) {
            ((SingleChoiceViewHolder) holder)
                .bind(answer, selectedAnswers.contains(answer), optionClickListener);
        } else {
            ((CommentChoiceViewHolder) holder)
                .bind(answer, selectedAnswers.contains(answer), optionClickListener);
        }
    }

    public static void onAnswerClicked(ChoiceAdapter adapter, QuestionPointAnswer answer) {
        adapter.toggleAnswer(answer);
    }

    public final void toggleAnswer(QuestionPointAnswer answer) {
        // Both membership and removal go through equals, so a second tap on the same answer
        // deselects it.
        if (selectedAnswers.contains(answer)) {
            selectedAnswers.remove(answer);
        }
        else {
            selectedAnswers.add(answer);
        }
        // indexOf finds the first matching position, and only that row is rebound with its new
        // selected state.
        notifyItemChanged(answers.indexOf(answer));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;

        if(viewType == ITEM_VIEW_TYPE_OPTION) {

            itemView = LayoutInflater.from(parent.getContext())
                .inflate(Layouts.item_option, parent, false);

            return new SingleChoiceViewHolder(itemView, style, true);

        } else {

            itemView = LayoutInflater.from(parent.getContext())
                .inflate(Layouts.item_option_comment, parent, false);

            return new CommentChoiceViewHolder(itemView, style, true);

        }

    }

    public List<QuestionPointAnswer> getSelectedAnswers() {
        return this.selectedAnswers;
    }
}
