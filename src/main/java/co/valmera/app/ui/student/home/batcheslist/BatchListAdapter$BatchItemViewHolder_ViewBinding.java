/*
 * Fills a batch row's holder with its name, course, subject and days views. It makes the card a
 * click target through a BatchItemMainClickListener that holds this binding and the holder. unbind
 * nulls those fields and removes the listener, so the holder cannot be used after it.
 */
package co.valmera.app.ui.student.home.batcheslist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.student.home.batches.BatchItemMainClickListener;

/**
 * Wires a student's batch row to its view holder; a tap on the card opens the batch.
 */
public class BatchListAdapter$BatchItemViewHolder_ViewBinding implements Unbinder {
    public BatchListAdapter.BatchItemViewHolder target;
    public View cardView;

    public BatchListAdapter$BatchItemViewHolder_ViewBinding(BatchListAdapter.BatchItemViewHolder target, View source) {
        this.target = target;
        target.tv_batch_name = Utils.findRequiredViewAsType(source, R.id.tv_batch_name, "field 'tv_batch_name'", TextView.class);
        target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
        target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
        target.tv_batch_days = Utils.findRequiredViewAsType(source, R.id.tv_batch_days, "field 'tv_batch_days'", TextView.class);
        // The card is looked up only as a click target.
        cardView = Utils.findRequiredView(source, R.id.card_view, "method 'onMainClicked'");
        cardView.setOnClickListener(new BatchItemMainClickListener(this, target));
    }

    @Override
    public void unbind() {
        BatchListAdapter.BatchItemViewHolder target = this.target;
        // A repeat unbind throws rather than touching the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_batch_name = null;
        target.tv_course_name = null;
        target.tv_subject_name = null;
        target.tv_batch_days = null;
        cardView.setOnClickListener(null);
        cardView = null;
    }
}
