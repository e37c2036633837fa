/*
 * Connects the batch students adapter's accept and reject callbacks to the fragment's presenter.
 * Each one calls updateStudentStatus with the fragment's batch code, the student's id, and true
 * for accept or false for reject. The request is sent only when the fragment's action checker
 * reports isActionAllowed; otherwise the tap has no effect.
 */
package app.tutor.batchstudents;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsAdapter;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;

public class StudentRequestActionListener implements BatchStudentsAdapter.OnRequestActionListener {

    public final StudentsFragment fragment;

    public StudentRequestActionListener(StudentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestRejected(StudentBaseModel model) {
        if (StudentsFragment.getActionChecker(fragment).isActionAllowed()) {
            fragment.presenter.updateStudentStatus(StudentsFragment.getBatchCode(fragment), model.getStudentId(), false);
        }
    }

    @Override
    public void onRequestAccepted(StudentBaseModel model) {
        if (StudentsFragment.getActionChecker(fragment).isActionAllowed()) {
            fragment.presenter.updateStudentStatus(StudentsFragment.getBatchCode(fragment), model.getStudentId(), true);
        }
    }
}
