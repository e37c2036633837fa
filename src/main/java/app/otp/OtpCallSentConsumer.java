/*
 * Success handler for the retry OTP request. It shows the returned OTP data, sets a confirmation
 * message chosen from isCall and viaType, then disables both resend and submit. It does nothing
 * once the view has detached.
 */
package app.otp;

import co.valmera.app.data.model.login_signup_otp.GenerateOtp;
import co.nedstark.icsa.R;

import io.reactivex.functions.Consumer;

public class OtpCallSentConsumer implements Consumer<GenerateOtp> {
    public final OtpPresenterImpl presenter;
    public final boolean isCall;
    public final int viaType;

    public OtpCallSentConsumer(OtpPresenterImpl presenter, boolean isCall, int viaType) {
        this.presenter = presenter;
        this.isCall = isCall;
        this.viaType = viaType;
    }

    @Override
    public void accept(GenerateOtp generateOtp) {
        if (!presenter.isViewAttached()) {
            return;
        }
        ((OtpView) presenter.getMvpView()).showOtpData(generateOtp.getData());
        // isCall wins over viaType: a voice retry always shows call_request_successfully, even for
        // viaType 1.
        if (isCall) {
            ((OtpView) presenter.getMvpView()).setProgressMessage(R.string.call_request_successfully);
        } else {
            // For a non-call retry, viaType 0 gives the mobile message; every other value, such as
            // 1, gives the email message.
            if (viaType == 0) {
                ((OtpView) presenter.getMvpView()).setProgressMessage(R.string.otp_sent_successfully_mobile);
            } else {
                ((OtpView) presenter.getMvpView()).setProgressMessage(R.string.otp_sent_successfully_email);
            }
        }
        ((OtpView) presenter.getMvpView()).setResendEnabled(false);
        ((OtpView) presenter.getMvpView()).setSubmitEnabled(false);
    }
}
