/*
 * Fills the dashboard fragment's text views and test list from the source view. The batch label
 * and the sort label each serve as a field and as a click target. Their listeners hold this
 * binding and the fragment. unbind nulls the fields and removes both listeners, so the fragment's
 * views cannot be reached afterwards.
 */
package co.valmera.app.ui.student.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.ui.student.dashboard.SelectBatchClickListener;
import app.ui.student.dashboard.SortBatchListClickListener;

/**
 * Connects the dashboard's views to the fragment's fields and routes the batch and sort clicks to
 * the fragment.
 */
public class StudentDashboardFragment_ViewBinding implements Unbinder {
    public StudentDashboardFragment target;
    public View selectBatchView;
    public View sortView;

    public StudentDashboardFragment_ViewBinding(StudentDashboardFragment target, View source) {
        this.target = target;
        target.tv_tests_taken = Utils.findRequiredViewAsType(source, R.id.tv_tests_taken, "field 'tv_tests_taken'", TextView.class);
        target.tv_average_score = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tv_average_score'", TextView.class);
        target.tv_no_tests = Utils.findRequiredViewAsType(source, R.id.tv_no_tests, "field 'tv_no_tests'", TextView.class);
        target.ll_batch_tests = Utils.findRequiredViewAsType(source, R.id.ll_batch_tests, "field 'll_batch_tests'", LinearLayout.class);
        // One lookup serves both the field and the click; castView then checks that the view is a
        // TextView.
        View view = Utils.findRequiredView(source, R.id.tv_selected_batch, "field 'tv_selected_batch' and method 'onSelectBatchClicked'");
        target.tv_selected_batch = Utils.castView(view, R.id.tv_selected_batch, "field 'tv_selected_batch'", TextView.class);
        // Kept so that unbind can remove the listener after the field is nulled.
        selectBatchView = view;
        view.setOnClickListener(new SelectBatchClickListener(this, target));
        // The variable is reused for the sort label, after the batch label's reference has been
        // saved.
        view = Utils.findRequiredView(source, R.id.tv_sort_type, "field 'tv_sort_type' and method 'onSortBatchListClicked'");
        target.tv_sort_type = Utils.castView(view, R.id.tv_sort_type, "field 'tv_sort_type'", TextView.class);
        sortView = view;
        view.setOnClickListener(new SortBatchListClickListener(this, target));
    }

    @Override
    public void unbind() {
        StudentDashboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeat call throws at the check above.
        this.target = null;
        target.tv_tests_taken = null;
        target.tv_average_score = null;
        target.tv_no_tests = null;
        target.ll_batch_tests = null;
        target.tv_selected_batch = null;
        target.tv_sort_type = null;
        // The listeners are removed through the binding's own references, because the fields are
        // already null.
        selectBatchView.setOnClickListener(null);
        selectBatchView = null;
        sortView.setOnClickListener(null);
        sortView = null;
    }
}
