/*
 * Connects one batch-list row's layout to the fields of its BatchListAdapter.BatchItemViewHolder,
 * and later undoes that link. The constructor looks up each view by id and stores it on the
 * holder. It also attaches click listeners to three views, which it keeps in its own fields.
 * unbind clears the holder's fields, removes those listeners and drops every stored reference. The
 * constructor must run once per holder before the row is shown, and unbind may run only once.
 */
package co.valmera.app.ui.tutor.home.batcheslist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import app.tutor.batches.list.AddStudentsClickListener;
import app.tutor.batches.list.AddStudentsButtonListener;
import app.tutor.batches.list.BatchItemMainClickListener;

public class BatchListAdapter$BatchItemViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null target means the bindings are already cleared.
     */
    public BatchListAdapter.BatchItemViewHolder target;
    public View addStudentView;
    public View askedToJoinView;

    //Kept this View to store the card_view view because, I want to unbind cardView
    public View cardView;

    public BatchListAdapter$BatchItemViewHolder_ViewBinding(final BatchListAdapter.BatchItemViewHolder batchItemViewHolder, View view) {
        this.target = batchItemViewHolder;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing from the row layout or the view has another type. A layout mismatch
        // therefore fails at bind time instead of leaving a null field.
        batchItemViewHolder.iv_student_1 = Utils.findRequiredViewAsType(view, R.id.iv_student_1, "field 'iv_student_1'", CircularImageView.class);
        batchItemViewHolder.iv_student_2 = Utils.findRequiredViewAsType(view, R.id.iv_student_2, "field 'iv_student_2'", CircularImageView.class);
        batchItemViewHolder.iv_student_3 = Utils.findRequiredViewAsType(view, R.id.iv_student_3, "field 'iv_student_3'", CircularImageView.class);
        batchItemViewHolder.tv_batch_name = Utils.findRequiredViewAsType(view, R.id.tv_batch_name, "field 'tv_batch_name'", TextView.class);
        batchItemViewHolder.tv_course_name = Utils.findRequiredViewAsType(view, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
        batchItemViewHolder.tv_subject_name = Utils.findRequiredViewAsType(view, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
        batchItemViewHolder.tv_students_count = Utils.findRequiredViewAsType(view, R.id.tv_students_count, "field 'tv_students_count'", TextView.class);
        // The view is looked up untyped and cast separately because the untyped view is also kept
        // in a field and receives the click listener.
        View view2 = Utils.findRequiredView(view, R.id.tv_add_student, "field 'tv_add_student' and method 'onAddStudentsClicked'");
        batchItemViewHolder.tv_add_student = Utils.castView(view2, R.id.tv_add_student, "field 'tv_add_student'", TextView.class);
        this.addStudentView = view2;
        view2.setOnClickListener(new AddStudentsClickListener(this, batchItemViewHolder));
        View view3 = Utils.findRequiredView(view, R.id.tv_asked_to_join, "field 'tv_asked_to_join' and method 'onAddStudentsClicked'");
        batchItemViewHolder.tv_asked_to_join = Utils.castView(view3, R.id.tv_asked_to_join, "field 'tv_asked_to_join'", TextView.class);
        this.askedToJoinView = view3;
        view3.setOnClickListener(new AddStudentsButtonListener(this, batchItemViewHolder));
        batchItemViewHolder.common_layout_footer = Utils.findRequiredView(view, R.id.common_layout_footer, "field 'common_layout_footer'");
        // The card gets no holder field; only this binding keeps it, so that unbind can remove its
        // listener.
        View view4 = Utils.findRequiredView(view, R.id.card_view, "method 'onMainClicked'");
        this.cardView = view4;
        this.cardView.setOnClickListener(new BatchItemMainClickListener(this, batchItemViewHolder));
    }

    @Override
    public void unbind() {
        BatchListAdapter.BatchItemViewHolder batchItemViewHolder = target;
        // A second call finds target null and throws, instead of calling setOnClickListener on
        // fields already set to null.
        if (batchItemViewHolder != null) {
            target = null;
            batchItemViewHolder.iv_student_1 = null;
            batchItemViewHolder.iv_student_2 = null;
            batchItemViewHolder.iv_student_3 = null;
            batchItemViewHolder.tv_batch_name = null;
            batchItemViewHolder.tv_course_name = null;
            batchItemViewHolder.tv_subject_name = null;
            batchItemViewHolder.tv_students_count = null;
            batchItemViewHolder.tv_add_student = null;
            batchItemViewHolder.tv_asked_to_join = null;
            batchItemViewHolder.common_layout_footer = null;
            // Removing the listeners stops the views from holding listener objects that were built
            // with this binding and the holder.
            this.addStudentView.setOnClickListener(null);
            this.addStudentView = null;
            this.askedToJoinView.setOnClickListener(null);
            this.askedToJoinView = null;
            this.cardView.setOnClickListener(null);
            this.cardView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
