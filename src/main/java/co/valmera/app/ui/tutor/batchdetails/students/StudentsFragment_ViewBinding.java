/*
 * Finds the students tab's search, list, label and empty views and stores them on the fragment,
 * then attaches click listeners to four views, each listener holding this binding and the
 * fragment. tv_search and tv_students_type are both stored fields and click targets. unbind
 * removes all four listeners, nulls the fragment's view fields and throws if it has already run.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.batchstudents.StudentsAddStudentAltClickListener;
import app.tutor.batchstudents.StudentsAddStudentClickListener;
import app.tutor.batchstudents.StudentsSearchClickListener;
import app.tutor.batchstudents.StudentsTypeClickListener;

/**
 * Connects the students tab's views to the fragment and routes its clicks to it.
 */
public class StudentsFragment_ViewBinding implements Unbinder {
    public StudentsFragment target;
    public View[] clickViews;

    public StudentsFragment_ViewBinding(StudentsFragment target, View source) {
        this.target = target;
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        // tv_no_students is both a field and, at index 3, a click target for onAddStudentClicked,
        // so tapping the empty message also opens adding students.
        target.tv_no_students = Utils.findRequiredViewAsType(source, R.id.tv_no_students, "field 'tv_no_students'", TextView.class);
        target.rv_students = Utils.findRequiredViewAsType(source, R.id.rv_students, "field 'rv_students'", RecyclerView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search' and method 'onSearchClicked'", TextView.class);
        target.tv_students_type = Utils.findRequiredViewAsType(source, R.id.tv_students_type, "field 'tv_students_type' and method 'onStudentsTypeClicked'", TextView.class);
        // The first two entries reuse views already stored on the fragment. Indexes 0 to 3 must
        // stay in step with the listener calls below.
        clickViews = new View[]{target.tv_search, target.tv_students_type,
                Utils.findRequiredView(source, R.id.tv_add_student, "method 'onAddStudentClicked'"),
                Utils.findRequiredView(source, R.id.tv_no_students, "method 'onAddStudentClicked'")};
        clickViews[0].setOnClickListener(new StudentsSearchClickListener(this, target));
        clickViews[1].setOnClickListener(new StudentsTypeClickListener(this, target));
        clickViews[2].setOnClickListener(new StudentsAddStudentClickListener(this, target));
        clickViews[3].setOnClickListener(new StudentsAddStudentAltClickListener(this, target));
    }

    @Override
    public void unbind() {
        StudentsFragment target = this.target;
        // A null target means these bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are removed first, while clickViews still holds the views.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.search_view = null;
        target.tv_search = null;
        target.tv_students_type = null;
        target.tv_no_students = null;
        target.rv_students = null;
    }
}
