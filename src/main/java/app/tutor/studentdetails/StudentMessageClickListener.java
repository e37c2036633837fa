/*
 * Sends a tap on the student message control to StudentDetailsActivity.onStudentMsgClick. The
 * ButterKnife debouncing base class drops repeat taps that arrive before clicks are re-enabled.
 */
package app.tutor.studentdetails;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity_ViewBinding;

public class StudentMessageClickListener extends DebouncingOnClickListener {

    public final StudentDetailsActivity_ViewBinding binding;
    public final StudentDetailsActivity activity;

    public StudentMessageClickListener(StudentDetailsActivity_ViewBinding binding, StudentDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is ignored; only the captured activity is used.
        activity.onStudentMsgClick();
    }
}
