/*
 * Takes a login identifier and sends it to OtpActivity for a code. It then hands the identifier,
 * code, type and session id to the presenter, which answers by calling openHomeScreen or one of
 * the sign-up methods. The identifier and its type wait in fields between submit and
 * onActivityResult. homeIntent picks the home screen by user role and opens it on a cleared task.
 */
package co.valmera.app.ui.common.checkUser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.signups.CountryResponse;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import app.deeplink2.AppConstants;
import app.injection.checkuser.CheckUserMvpPresenter;
import app.injection.checkuser.CheckUserMvpView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Login: the user enters a mobile number or an e-mail address, confirms it with an OTP
 * (OtpActivity), and goes to their home, or to sign-up when they are new or not signed up yet. A
 * logged-in user goes straight home.
 */
public class CheckUserActivity extends BaseActivity implements CheckUserMvpView {

    /**
     * Ties the OTP request to its result in onActivityResult.
     */
    private static final int REQUEST_OTP = 1;

    public CheckUserMvpPresenter<CheckUserMvpView> presenter;
    public EditText et_identifier;
    public Button btn_submit;

    private Unbinder unbinder;
    /**
     * Set by submit and read back in onActivityResult, since only the code and session id are read
     * from the OTP result.
     */
    private String identifier;
    /**
     * 0 for a mobile number, 1 for an e-mail address, as set in submit.
     */
    private int identifierType;

    /**
     * The login, as the first screen of a new task: a logged-in user goes on to their home.
     */
    public static Intent createIntent(Context context) {
        // Clearing the task leaves nothing behind this screen, so back does not return to any
        // earlier screen.
        return new Intent(context, CheckUserActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * The home of a user of the given AppConstants.UserRole value.
     */
    public static Intent homeIntent(Context context, int userType) {
        // Any role other than student or parent, including an unknown value, gets HomeActivity.
        // Example: the PARENT value opens ParentHomeActivity.
        Class<?> home = HomeActivity.class;
        if (userType == AppConstants.UserRole.STUDENT.getValue()) {
            home = StudentHomeActivity.class;
        } else if (userType == AppConstants.UserRole.PARENT.getValue()) {
            home = ParentHomeActivity.class;
        }
        return new Intent(context, home).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_user);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // A logged-in user skips the form: openHomeScreen starts the home and finishes this
        // screen.
        if (presenter.isLoggedIn()) {
            openHomeScreen();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * A 10-digit mobile number (type 0) or an e-mail address (type 1) goes on to the OTP.
     */
    public void submit() {
        // Trimmed first, so surrounding spaces do not make a valid entry fail.
        String entered = et_identifier.getText().toString().trim();
        // The mobile check runs first, so input that passes both checks counts as a mobile number.
        if (presenter.isValidMobile(entered)) {
            identifierType = 0;
        } else if (presenter.isValidEmail(entered)) {
            identifierType = 1;
        } else {
            // Invalid input stops here with the error shown on the field; no OTP screen opens.
            et_identifier.setError(getString(R.string.err_invalid_identifier));
            return;
        }
        identifier = entered;
        hideKeyboard();
        startActivityForResult(new Intent(this, OtpActivity.class)
                .putExtra(OtpActivity.PARAM_IDENTIFIER, identifier)
                .putExtra(OtpActivity.PARAM_TYPE, identifierType), REQUEST_OTP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled OTP screen or missing data sends nothing. A missing session id is sent as 0.
        if (requestCode == REQUEST_OTP && resultCode == RESULT_OK && data != null) {
            presenter.sendOtp(identifier, data.getStringExtra(OtpActivity.PARAM_OTP), identifierType,
                    data.getLongExtra(OtpActivity.PARAM_SESSION_ID, 0), getOrgId());
        }
    }

    @Override
    public void openHomeScreen() {
        // The user type is read from the stored data at the time of the call. Finishing keeps the
        // login off the back stack.
        startActivity(homeIntent(this, presenter.getDataManager().getUserType()));
        finish();
    }

    @Override
    public void openExistingUserSignUp(String identifier, UserBaseModel baseModel, String otp, ArrayList<CountryResponse> countryList, long sessionId) {
        // Both sign-up paths open the same screen with the same extras.
        openSignUp(identifier, otp, countryList, sessionId);
    }

    @Override
    public void openNewUserSignUp(String identifier, String otp, ArrayList<CountryResponse> countryList, long sessionId) {
        openSignUp(identifier, otp, countryList, sessionId);
    }

    private void openSignUp(String identifier, String otp, ArrayList<CountryResponse> countryList, long sessionId) {
        // The countries are passed as a JSON string made by Gson. This screen is not finished, so
        // back from sign-up returns to the login.
        startActivity(new Intent(this, SignUpTypeActivity.class)
                .putExtra(SignupActivity.PARAM_COUNTRIES, new Gson().toJson(countryList))
                .putExtra(OtpActivity.PARAM_IDENTIFIER, identifier)
                .putExtra(OtpActivity.PARAM_OTP, otp)
                .putExtra(OtpActivity.PARAM_SESSION_ID, sessionId));
    }
}
