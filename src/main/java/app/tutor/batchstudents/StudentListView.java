/*
 * Callbacks the presenter uses to deliver a page of students and the outcome of an accept or
 * reject request.
 */
package app.tutor.batchstudents;

import co.valmera.app.data.model.studentlist.StudentListModel;

import app.base.MvpView;

public interface StudentListView extends MvpView {
    void showStudentList(StudentListModel.StudentList studentListModel);

    void showRequestStatus(boolean status);

    void onStatusUpdated();
}
