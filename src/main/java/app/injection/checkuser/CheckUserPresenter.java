/*
 * Presenter for the user check step. It validates identifiers and reports login state. In sendOtp
 * it posts a verification request whose body comes from buildOtpParams. The request runs on the
 * I/O scheduler, and its outcome arrives on the UI scheduler at LoginSuccessConsumer or
 * LoginErrorConsumer. Both consumers receive this presenter together with the identifier, OTP and
 * session id, and they drive the attached view.
 */
package app.injection.checkuser;

import android.text.TextUtils;
import android.util.Patterns;

import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.AppConstants;

import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CheckUserPresenter<V extends CheckUserMvpView> extends BasePresenter<V> implements CheckUserMvpPresenter<V> {

  @Inject
  public CheckUserPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void logUnregisteredUser(String title) {
    // Subscribes to the topic of unregistered users, then to the one of this title.
    com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("unregistered_user");
    // The second topic is the title plus a suffix, so a title of "abc" gives
    // "abc_unregistered_user".
    com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic(title + "_unregistered_user");
  }

  @Override
  public boolean isValidMobile(String mobile) {
    // Accepts exactly ten characters that are all digits: "9876543210" passes, while "98765-4321"
    // and a nine-digit string fail.
    return (mobile != null && !mobile.isEmpty() && mobile.length() == 10 && TextUtils.isDigitsOnly(mobile));
  }

  @Override
  public boolean isValidEmail(String email) {
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  @Override
  public boolean isLoggedIn() {
    // True only when the stored login mode equals the type value of MODE_LOGGED_IN.
    return getDataManager().getLoggedInMode() == AppConstants.UserLoggedInMode.MODE_LOGGED_IN.getType();
  }
  @Override
  public void sendOtp(String identifier, String otp, int country, long sessionId, int appId) {
    if (getMvpView() != null) getMvpView().showProgressDialog();
    // Adding the subscription to the composite disposable ties the request's lifetime to that
    // container, so clearing it cancels a pending verification.
    getCompositeDisposable().add(getDataManager()
        .verifyUser(buildOtpParams(identifier, otp, country, sessionId, appId))
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(new LoginSuccessConsumer(this, identifier, otp, sessionId),
            new LoginErrorConsumer(this, identifier, otp, sessionId)));
  }

  /**
   * With country 0 and identifier "9876543210", the result holds otp, sessionId, orgId, countryExt
   * "91" and mobile "9876543210". Any other country value yields an email property instead, with
   * no countryExt.
   */
  public final JsonObject buildOtpParams(String identifier, String otp, int country, long sessionId, int appId) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("otp", otp);
    jsonObject.addProperty("sessionId", sessionId);
    jsonObject.addProperty("orgId", appId);
    // 0: the identifier is a mobile number, otherwise an e-mail address
    if (country == 0) {
      jsonObject.addProperty("countryExt", "91");
      jsonObject.addProperty("mobile", identifier);
    } else jsonObject.addProperty("email", identifier);
    return jsonObject;
  }
}
