/*
 * Declares the callbacks the student details presenter makes on its screen: one with the loaded
 * details, and one after each successful delete or status change.
 */
package app.tutor.studentdetails;

import co.valmera.app.data.model.tutorStudentdetails.StudentDetails;

import app.base.MvpView;

public interface StudentDetailsView extends MvpView {
    void showStudentDetails(StudentDetails studentDetails);
    void onStudentDeleted();
    void onStatusUpdated();
}
