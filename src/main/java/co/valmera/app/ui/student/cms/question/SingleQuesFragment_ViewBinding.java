/*
 * Fills the question fragment's text views and option list from the source view. It makes the
 * review text a click target through a ReviewClickListener that holds this binding and the
 * fragment. unbind removes that listener and nulls every field, so the fragment's views cannot be
 * reached afterwards.
 */
package co.valmera.app.ui.student.cms.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.question.di.ReviewClickListener;

/**
 * Connects a question's views to its fragment and routes the review mark to it.
 */
public class SingleQuesFragment_ViewBinding implements Unbinder {
    public SingleQuesFragment target;
    public View reviewView;

    public SingleQuesFragment_ViewBinding(SingleQuesFragment target, View source) {
        this.target = target;
        target.tv_question_number = Utils.findRequiredViewAsType(source, R.id.tv_question_number, "field 'tv_question_number'", TextView.class);
        target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
        target.rv_options = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rv_options'", RecyclerView.class);
        target.tv_review = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tv_review' and method 'onReviewClicked'", TextView.class);
        // The review text is both a field and the click target. The extra reference lets unbind
        // remove the listener whatever happens to the field.
        reviewView = target.tv_review;
        reviewView.setOnClickListener(new ReviewClickListener(this, target));
    }

    @Override
    public void unbind() {
        SingleQuesFragment target = this.target;
        // A repeat unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        reviewView.setOnClickListener(null);
        reviewView = null;
        target.tv_question_number = null;
        target.tv_question = null;
        target.rv_options = null;
        target.tv_review = null;
    }
}
