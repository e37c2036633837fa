/*
 * Click handler for one row of the choice list that toggles that row's answer in the adapter. For
 * answers whose d is true, it first starts a delayed transition on the row's scene root, so the
 * layout change from rebinding the comment row animates. Other rows toggle without one.
 */
package app.survey.question.choice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.transition.TransitionManager;

import com.survicate.surveys.entities.QuestionPointAnswer;

import app.survey.ui.DebouncedClickListener;
import app.survey.sdk.util.AnimationUtils;

public class OptionClickListener extends DebouncedClickListener {

    public final ChoiceAdapter adapter;
    public final QuestionPointAnswer answer;
    public final RecyclerView.ViewHolder holder;

    public OptionClickListener(ChoiceAdapter adapter, QuestionPointAnswer answer, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.answer = answer;
        this.holder = holder;
    }

    @Override
    public void onSingleClick(View view) {
        if (answer.d) {
            // beginDelayedTransition must be called before the toggle so that the layout change
            // the rebind triggers is captured.
            TransitionManager.beginDelayedTransition(AnimationUtils.getSceneRoot(holder), AnimationUtils.DEFAULT_TRANSITION);
        }
        ChoiceAdapter.onAnswerClicked(adapter, answer);
    }
}
