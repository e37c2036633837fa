/*
 * Writes each edit of a comment field straight into the QuestionPointAnswer it was built for; only
 * afterTextChanged acts.
 */
package survey.ui.singlechoice;

import android.text.Editable;
import android.text.TextWatcher;

import com.survicate.surveys.entities.QuestionPointAnswer;

/**
 * Keeps the comment typed for an option in that option's answer.
 */
public class CommentTextWatcher implements TextWatcher {

    public final CommentChoiceViewHolder holder;
    public final QuestionPointAnswer answer;

    public CommentTextWatcher(CommentChoiceViewHolder holder, QuestionPointAnswer answer) {
        this.holder = holder;
        this.answer = answer;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole current text replaces the stored value on every keystroke, so the answer
        // always holds the full latest comment, and clearing the field stores an empty string.
        answer.f = s.toString();
    }
}
