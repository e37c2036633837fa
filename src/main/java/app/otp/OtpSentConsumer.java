/*
 * Success handler for the first OTP request made by generateOtp. It shows the returned OTP data,
 * picks a sent message by viaType, then disables resend and submit. It does nothing once the view
 * has detached.
 */
package app.otp;

import co.valmera.app.data.model.login_signup_otp.GenerateOtp;
import co.nedstark.icsa.R;

import io.reactivex.functions.Consumer;

public class OtpSentConsumer implements Consumer<GenerateOtp> {
    public final OtpPresenterImpl presenter;
    public final int viaType;

    public OtpSentConsumer(OtpPresenterImpl presenter, int viaType) {
        this.presenter = presenter;
        this.viaType = viaType;
    }

    @Override
    public void accept(GenerateOtp generateOtp) {
        if (!presenter.isViewAttached()) {
            return;
        }
        ((OtpView) presenter.getMvpView()).showOtpData(generateOtp.getData());
        // viaType 0 selects the mobile message; any other value, not only 1, selects the email
        // message.
        if (viaType == 0) {
            ((OtpView) presenter.getMvpView()).setProgressMessage(R.string.otp_sent_successfully_mobile);
        } else {
            ((OtpView) presenter.getMvpView()).setProgressMessage(R.string.otp_sent_successfully_email);
        }
        ((OtpView) presenter.getMvpView()).setResendEnabled(false);
        ((OtpView) presenter.getMvpView()).setSubmitEnabled(false);
    }
}
