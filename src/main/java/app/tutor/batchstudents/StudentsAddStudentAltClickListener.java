/*
 * Passes a tap on a second add-student control to StudentsFragment.onAddStudentClicked. This is
 * the same handler StudentsAddStudentClickListener calls, so both controls behave alike, and quick
 * repeat taps are dropped.
 */
package app.tutor.batchstudents;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment_ViewBinding;

public class StudentsAddStudentAltClickListener extends DebouncingOnClickListener {

    public final StudentsFragment_ViewBinding binding;
    public final StudentsFragment fragment;

    public StudentsAddStudentAltClickListener(StudentsFragment_ViewBinding view_binding, StudentsFragment fragment) {
        this.binding = view_binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onAddStudentClicked();
    }
}
