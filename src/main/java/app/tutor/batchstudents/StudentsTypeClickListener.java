/*
 * Passes a tap on the students-type control to StudentsFragment.onStudentsTypeClicked.
 * DebouncingOnClickListener drops a quick repeat tap, so a double tap triggers the handler only
 * once.
 */
package app.tutor.batchstudents;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment_ViewBinding;

public class StudentsTypeClickListener extends DebouncingOnClickListener {

    public final StudentsFragment_ViewBinding binding;
    public final StudentsFragment fragment;

    public StudentsTypeClickListener(StudentsFragment_ViewBinding view_binding, StudentsFragment fragment) {
        this.binding = view_binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onStudentsTypeClicked();
    }
}
