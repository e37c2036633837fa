/*
 * Contract for presenters that request an OTP, either as a first send or as a retry that carries
 * an extra flag.
 */
package app.otp;

import app.base.MvpPresenter;
import app.base.MvpView;

public interface OtpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void generateOtpWithRetry(String mobile, String countryExt, int orgId, int viaType, boolean isRetry);

    void generateOtp(String mobile, String countryExt, int orgId, int viaType);

}
