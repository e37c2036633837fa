/*
 * Lists what the student details screen asks of its presenter: loading a student in a batch,
 * deleting the student, switching the student's status, and comparing an id with the stored
 * student id.
 */
package app.tutor.studentdetails;

import app.base.MvpPresenter;

public interface StudentDetailsPresenter<V extends StudentDetailsView> extends MvpPresenter<V> {

    void fetchStudentDetails(int studentId, String batchCode);

    void deleteStudent(int studentId, String batchCode);

    void updateStudentStatus(int studentId, String batchCode, int isActive);

    boolean isCurrentUser(int studentId);

}
