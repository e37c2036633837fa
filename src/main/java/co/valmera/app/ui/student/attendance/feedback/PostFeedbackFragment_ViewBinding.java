/*
 * Finds the dialog's date text, rating bar and feedback field in its layout and stores them in the
 * fragment, and sends taps on tv_submit through PostFeedbackClickListener; unbind clears all of
 * them and that listener.
 */
package co.valmera.app.ui.student.attendance.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.attendance.presenter.feedback.PostFeedbackClickListener;

/**
 * Connects the feedback layout to the fragment's fields; its submit control sends the feedback.
 */
public class PostFeedbackFragment_ViewBinding implements Unbinder {
    public PostFeedbackFragment target;
    /**
     * The submit view has no field in the fragment, so it is held here for unbind to remove its
     * listener.
     */
    public View submitView;

    public PostFeedbackFragment_ViewBinding(PostFeedbackFragment target, View source) {
        this.target = target;
        target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
        target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
        target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
        // findRequiredView throws if tv_submit is missing from the layout; the text only names the
        // method in that error.
        submitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClicked'");
        submitView.setOnClickListener(new PostFeedbackClickListener(this, target));
    }

    @Override
    public void unbind() {
        PostFeedbackFragment target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_class = null;
        target.rating_bar = null;
        target.et_feedback = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
