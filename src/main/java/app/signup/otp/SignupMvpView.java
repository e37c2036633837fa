/*
 * Callbacks the OTP sign-up presenter makes on a good login or a rejected OTP.
 */
package app.signup.otp;

import app.base.MvpView;

public interface SignupMvpView extends MvpView {

    void onLoginSuccess();

    void clearOtp();
}
