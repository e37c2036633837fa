package app.ui.batch.selectstudents.mvp;

import co.valmera.app.data.model.studentlist.StudentListModel;

import app.base.MvpView;

/**
 * Gets the loaded student list.
 */
public interface StudentListView extends MvpView {
    void showStudents(StudentListModel.StudentList studentsList);
}
