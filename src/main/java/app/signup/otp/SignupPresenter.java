/*
 * Presenter contract for the OTP sign-up screen: submit a registration through login, and check an
 * email string with isValidEmail.
 */
package app.signup.otp;

import app.base.MvpPresenter;
import app.base.MvpView;

public interface SignupPresenter<V extends MvpView> extends MvpPresenter<V> {

    void login(int hashcode, int userType, String userName, String countryCode, String mobile, String email, String otp, String imageUrl, long sessionId);

    boolean isValidEmail(String email);
}
