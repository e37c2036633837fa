/*
 * Registers a user from the OTP sign-up form and stores the returned login details. login builds a
 * JSON body, sends it through registerUser on the io scheduler and handles the reply on the ui
 * scheduler. The subscription is added to the shared CompositeDisposable. A parsed reply is saved,
 * as common details and then role-specific details, before onLoginSuccess is called. An HTTP 400
 * API error is treated as a wrong OTP.
 */
package app.signup.otp;

import android.text.TextUtils;
import android.util.Patterns;

import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.AppConstants;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SignupPresenterImpl<V extends SignupMvpView> extends BasePresenter<V> implements SignupPresenter<V> {

    @Inject
    public SignupPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void login(int hashcode, int userType, String userName, String countryCode,
                      String mobile, String email, String otp, String imageUrl, long sessionId) {
        // The dialog is shown before subscribing. Each result handler dismisses it through
        // onStopView, unless the view has detached by then.
        getMvpView().showProgressDialog();
        // buildLoginRequest runs here, synchronously, before the network call starts.
        getCompositeDisposable().add(getDataManager()
                .registerUser(buildLoginRequest(userType, userName, countryCode, mobile, email, otp, imageUrl, sessionId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // A result can arrive after the view is gone, so the handler returns early
                    // instead of calling a detached view.
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // A null parse result means the reply could not become login details: the user
                    // sees a toast and nothing is saved.
                    final UserLoginDetails userLoginDetails = UserLoginDetails.parseUserDetailsV2(response);
                    if (userLoginDetails == null) {
                        getMvpView().showToast("Error logging in !!");
                        return;
                    }
                    saveUserDetails(userLoginDetails);
                    saveLoginDetails(userLoginDetails);
                    // The user type decides which subclass cast and save run. A type that matches
                    // none of the three roles gets only the two common saves above.
                    if (userLoginDetails.getUser().getType() == AppConstants.UserRole.TUTOR.getValue())
                        saveTutorDetails((TutorLoginDetails) userLoginDetails);
                    else if (userLoginDetails.getUser().getType() == AppConstants.UserRole.STUDENT.getValue())
                        saveStudentDetails((StudentLoginDetails) userLoginDetails);
                    else if (userLoginDetails.getUser().getType() == AppConstants.UserRole.PARENT.getValue())
                        saveParentDetails((ParentLoginDetails) userLoginDetails);
                    getMvpView().onLoginSuccess();
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    final RetrofitException re = (RetrofitException) throwable;
                    // Only a 400 flagged as an API error counts as a bad OTP: the message shows
                    // and the OTP input is cleared. Anything else goes to handleError, and
                    // onStopView runs after both branches.
                    if (re != null && re.getStatusCode() == 400 && re.isApiError()) {
                        getMvpView().showMessage("Invalid OTP !!\nTry again...");
                        getMvpView().clearOtp();
                    } else
                        handleError(re, null, null);
                    getMvpView().onStopView();
                }));
    }

    @Override
    public boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Request shape: type and name, an optional imageUrl, a nested contact object holding
     * countryExt, mobile and email, then otp, sessionId and orgId. For example, an empty imageUrl
     * leaves that key out.
     */
    public final JsonObject buildLoginRequest(int userType, String userName, String ccode, String mobile, String email, String otp, String imageUrl, long sessionId) {

        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", userType);
        jsonObject.addProperty("name", userName);

        // Add imageUrl if user uploaded profile picture
        if (!TextUtils.isEmpty(imageUrl)) {
            jsonObject.addProperty("imageUrl", imageUrl);
        }

        final JsonObject contact = new JsonObject();
        contact.addProperty("countryExt", ccode);
        contact.addProperty("mobile", mobile);
        contact.addProperty("email", email);
        jsonObject.add("contact", contact);
        jsonObject.addProperty("otp", otp);
        jsonObject.addProperty("sessionId", sessionId);
        // orgId comes from the view's getOrgId value, so a view must be attached when this
        // runs.
        jsonObject.addProperty("orgId", getMvpView().getOrgId());

        return jsonObject;
    }
}
