/*
 * Contract for the check-user presenter, implemented by CheckUserPresenter. It covers identifier
 * validation, login state, topic subscription and OTP verification.
 */
package app.injection.checkuser;

import app.base.MvpPresenter;
import app.base.MvpView;

import app.data.repository.AppComponent;

public interface CheckUserMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
  boolean isLoggedIn();
  void logUnregisteredUser(String title);
  void sendOtp(String mobile, String otp, int type, long timeStamp, int defaultAppId);
  boolean isValidMobile(String mobile);
  AppComponent getDataManager();
  boolean isValidEmail(String email);
}
