/*
 * Presenter contract for the student search screen: number trimming, search, adding a student by
 * id and OTP token, and the locally saved student list.
 */
package app.parent.linkstudent.di;

import co.valmera.app.data.model.base.StudentBaseModel;

import app.base.MvpPresenter;

import java.util.ArrayList;

public interface SearchStudentPresenterContract<V extends SearchStudentView> extends MvpPresenter<V> {
    String trimPhoneNumber(String s);

    void searchStudents(String query);

    void saveStudent(StudentBaseModel studentBaseModel);

    void addStudent(int id, String token);

    ArrayList<StudentBaseModel> getSavedStudents();
}
