package app.otp;

import co.valmera.app.data.model.login_signup_otp.GenerateOtp;

import app.base.MvpView;

/**
 * Screen contract the OTP consumers drive after each request completes or fails.
 */
public interface OtpView extends MvpView {
    void setResendEnabled(boolean enabled);
    void setSubmitEnabled(boolean enabled);

    void hideProgress();
    void setProgressVisible(boolean status);

    void showOtpData(GenerateOtp.GenerateOtpResponse otpData);

    /**
     * Shows the message of the request (sending, sent) under the OTP.
     */
    void setProgressMessage(int messageRes);

    void setTitleRes(int messageRes);
}
