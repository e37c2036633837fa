package app.parent.linkstudent.di;

import co.valmera.app.data.model.base.StudentBaseModel;

import app.base.MvpView;

import java.util.ArrayList;

public interface SearchStudentView extends MvpView {
    /**
     * Called after a student link succeeds.
     */
    void onStudentAdded();

    void showStudents(ArrayList<StudentBaseModel> list);

    /**
     * Called after onStudentAdded: the list is shown again.
     */
    void showRetry();
}
