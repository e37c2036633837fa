/*
 * Drawer presenter contract that provides one login-details getter for each role (tutor, student
 * and parent) alongside the common user model and the selected id.
 */
package app.ui.drawer;

import app.base.MvpPresenter;
import app.base.MvpView;

import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;

/**
 * Drawer presenter contract exposing the selected id and the login details for each user role.
 */
public interface DrawerMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    /**
     * Forwarded with deeplinks opened from drawer options.
     */
    int getSelectedId();

    public TutorLoginDetails getTutorLoginDetails();

    public StudentLoginDetails getStudentLoginDetails();

    public ParentLoginDetails getParentLoginDetails();

    UserBaseModel getUserModel();
}
