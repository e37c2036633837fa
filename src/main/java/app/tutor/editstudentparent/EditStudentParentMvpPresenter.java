/*
 * Form-backing presenter contract: the view pushes the user, name, mobile and batch code through
 * setters, then updateProfile sends them. deleteParent instead takes both of its ids as arguments.
 */
package app.tutor.editstudentparent;

import co.valmera.app.data.model.base.UserBaseModel;

import app.base.MvpPresenter;

/**
 * Presenter contract for editing a student's parent: holds the form fields, then updates the
 * profile or deletes the parent.
 */
public interface EditStudentParentMvpPresenter<V extends EditStudentParentMvpView> extends MvpPresenter<V> {
    UserBaseModel getUser();

    /**
     * Sends the values stored by the setters, so call them before this.
     */
    void updateProfile();

    void setUser(UserBaseModel user);

    void setName(String name);

    void deleteParent(int studentId, int parentId);

    void setMobile(String mobile);

    void setBatchCode(String batchCode);
}
