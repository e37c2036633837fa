/*
 * Wires the test-results fragment to its layout. Six display views go into the fragment's fields,
 * and four clickable views get listener objects built from this binding and the fragment. unbind
 * reverses all of this exactly once; a cleared target marks the binding as spent.
 */
package co.valmera.app.ui.tutor.testdetails.stats;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.testdetails.stats.TestStatsEditMarksClickListener;
import app.testdetails.stats.TestStatsMarksSortClickListener;
import app.testdetails.stats.TestStatsNamesSortClickListener;
import app.testdetails.stats.TestStatsViewLeaderClickListener;

/**
 * Connects the results page's views to the fragment and routes its clicks to it.
 */
public class TestStatsFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbound; a non-null value is the precondition for unbind.
     */
    public TestStatsFragment target;
    public View[] clickViews;

    public TestStatsFragment_ViewBinding(TestStatsFragment target, View source) {
        this.target = target;
        // Each required lookup throws if the id is absent or the view is not of the named class,
        // and the message carries the quoted field name.
        target.tv_max_marks = Utils.findRequiredViewAsType(source, R.id.tv_max_marks, "field 'tv_max_marks'", TextView.class);
        target.tv_highest = Utils.findRequiredViewAsType(source, R.id.tv_highest, "field 'tv_highest'", TextView.class);
        target.tv_lowest = Utils.findRequiredViewAsType(source, R.id.tv_lowest, "field 'tv_lowest'", TextView.class);
        target.tv_average = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tv_average'", TextView.class);
        target.tv_stats_error = Utils.findRequiredViewAsType(source, R.id.tv_stats_error, "field 'tv_stats_error'", TextView.class);
        target.rv_student_marks = Utils.findRequiredViewAsType(source, R.id.rv_student_marks, "field 'rv_student_marks'", RecyclerView.class);
        // Fixed positions: 0 is edit marks, 1 sort by marks, 2 sort by names and 3 view
        // leaderboard. The listener lines below index into this array by those positions.
        clickViews = new View[]{Utils.findRequiredView(source, R.id.tv_edit_marks, "method 'onEditMarksClicked'"),
                Utils.findRequiredView(source, R.id.tv_sort_marks, "method 'onMarksSortClicked'"),
                Utils.findRequiredView(source, R.id.tv_sort_names, "method 'onNamesSortClicked'"),
                Utils.findRequiredView(source, R.id.tv_view_leader, "method 'onViewLeaderClicked'")};
        clickViews[0].setOnClickListener(new TestStatsEditMarksClickListener(this, target));
        clickViews[1].setOnClickListener(new TestStatsMarksSortClickListener(this, target));
        clickViews[2].setOnClickListener(new TestStatsNamesSortClickListener(this, target));
        clickViews[3].setOnClickListener(new TestStatsViewLeaderClickListener(this, target));
    }

    @Override
    public void unbind() {
        TestStatsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Detaching the listeners before the array is dropped lets the views outlive the fragment
        // without holding on to it.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        // After unbind the fragment's view fields are null, so nothing here keeps a reference to
        // the old layout.
        target.tv_max_marks = null;
        target.tv_highest = null;
        target.tv_lowest = null;
        target.tv_average = null;
        target.tv_stats_error = null;
        target.rv_student_marks = null;
    }
}
