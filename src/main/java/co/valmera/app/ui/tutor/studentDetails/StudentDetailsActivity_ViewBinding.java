/*
 * Puts the student screen's views into StudentDetailsActivity's public fields and wires five
 * buttons to listener classes that each get this binding and the activity. The constructor looks
 * up every view by id and fails at once if one is missing or has another type. unbind reverses all
 * of this exactly once: it clears the listeners, this object's references and the activity's view
 * fields, and a second call throws.
 */
package co.valmera.app.ui.tutor.studentDetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.studentdetails.AddParentClickListener;
import app.tutor.studentdetails.AttendanceHistoryClickListener;
import app.tutor.studentdetails.SortBatchClickListener;
import app.tutor.studentdetails.StudentCallClickListener;
import app.tutor.studentdetails.StudentMessageClickListener;

/**
 * Connects the student screen's views to the activity and routes its buttons to it.
 */
public class StudentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public StudentDetailsActivity target;
    public View[] clickViews;

    public StudentDetailsActivity_ViewBinding(StudentDetailsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that error.
        target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
        target.tv_student_mobile = Utils.findRequiredViewAsType(source, R.id.tv_student_mobile, "field 'tv_student_mobile'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_attendance = Utils.findRequiredViewAsType(source, R.id.tv_attendance, "field 'tv_attendance'", TextView.class);
        target.tv_batches = Utils.findRequiredViewAsType(source, R.id.tv_batches, "field 'tv_batches'", TextView.class);
        target.rv_parents = Utils.findRequiredViewAsType(source, R.id.rv_parents, "field 'rv_parents'", RecyclerView.class);
        // The order here must match the indices 0 to 4 used below; otherwise a button gets another
        // button's listener.
        clickViews = new View[]{Utils.findRequiredView(source, R.id.tv_add_parent, "method 'onAddParentClicked'"),
                Utils.findRequiredView(source, R.id.tv_attendance_history, "method 'onViewAttendanceHistoryClicked'"),
                Utils.findRequiredView(source, R.id.tv_sort_batches, "method 'onSortBatchListClicked'"),
                Utils.findRequiredView(source, R.id.tv_call_student, "method 'onStudentCallClick'"),
                Utils.findRequiredView(source, R.id.tv_message_student, "method 'onStudentMsgClick'")};
        clickViews[0].setOnClickListener(new AddParentClickListener(this, target));
        clickViews[1].setOnClickListener(new AttendanceHistoryClickListener(this, target));
        clickViews[2].setOnClickListener(new SortBatchClickListener(this, target));
        clickViews[3].setOnClickListener(new StudentCallClickListener(this, target));
        clickViews[4].setOnClickListener(new StudentMessageClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A local copy is needed because the field is cleared next, but the activity's fields
        // still have to be set to null afterwards.
        StudentDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        for (View view : clickViews) {
            // Removing the listeners means the views no longer hold objects that point at the
            // binding and the activity.
            view.setOnClickListener(null);
        }
        clickViews = null;
        // From here on the activity's view fields are null, so nothing may touch them after
        // onDestroy.
        target.tv_student_name = null;
        target.tv_student_mobile = null;
        target.tv_status = null;
        target.tv_attendance = null;
        target.tv_batches = null;
        target.rv_parents = null;
    }
}
