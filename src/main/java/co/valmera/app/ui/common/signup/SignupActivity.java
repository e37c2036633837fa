/*
 * Collects a new user's details and signs them up through SignupPresenter, using the identifier,
 * OTP and session id that OtpActivity put in the Intent. The country list arrives as a JSON string
 * and feeds a searchable CountryAdapter, and picking a country sets countryExt. Done validates the
 * form, then either signs up at once or first copies and uploads the chosen photo. The presenter
 * answers through onLoginSuccess, which picks the next screen by user type, or through clearOtp.
 */
package co.valmera.app.ui.common.signup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.signups.CountryResponse;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity;

import app.deeplink2.AppConstants;
import app.deeplink2.FileUploader;
import app.deeplink2.ImageLoader;
import app.signup.otp.CountryAdapter;
import app.signup.otp.ImageUploadListener;
import app.signup.otp.SearchQueryListener;
import app.signup.otp.SignupMvpView;
import app.signup.otp.SignupPresenter;
import app.signup.otp.TermsSpan;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Sign-up of a new user with the OTP the login verified: name, mobile or e-mail with its country,
 * a photo and the terms of use. A tutor goes on to book a demo, the others to their home.
 */
public class SignupActivity extends BaseActivity implements SignupMvpView, CountryAdapter.OnCountrySelectedListener {

    public static final String PARAM_USER_TYPE = "PARAM_USER_TYPE";
    public static final String PARAM_COUNTRIES = "PARAM_COUNTRIES";
    /**
     * Starting value of countryExt until a country is picked.
     */
    public static final int DEFAULT_COUNTRY_CODE = 91;
    /**
     * Ties the picker result in onActivityResult to the request made in onChangeImageClicked.
     */
    private static final int REQUEST_IMAGE = 1;

    public SignupPresenter<SignupMvpView> presenter;
    public TextView iv_back;
    public EditText et_name;
    public EditText et_mobile;
    public EditText et_email;
    public TextView tv_country_code;
    public ImageView iv_profile;
    public TextView tv_terms;
    public Button btn_done;
    public View ll_countries;
    public SearchView search_country;
    public RecyclerView rv_countries;
    public CountryAdapter countryAdapter;

    private Unbinder unbinder;
    /**
     * Dialling code kept as a string, for example "91"; sent as is to the presenter and parsed to
     * an int only for a tutor.
     */
    private String countryExt = String.valueOf(DEFAULT_COUNTRY_CODE);
    private String otp;
    /**
     * Zero when the Intent carries no session id.
     */
    private long sessionId;
    private int userType;
    /**
     * Null until a picture is picked; onDoneClicked uses it to decide whether an upload comes
     * first.
     */
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        unbinder = ButterKnife.bind(this);
        // The presenter field is filled by inject, so attachView can only run after it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        Intent intent = getIntent();
        String identifier = intent.getStringExtra(OtpActivity.PARAM_IDENTIFIER);
        (presenter.isValidEmail(identifier) ? et_email : et_mobile).setText(identifier);
        otp = intent.getStringExtra(OtpActivity.PARAM_OTP);
        sessionId = intent.getLongExtra(OtpActivity.PARAM_SESSION_ID, 0);
        userType = intent.getIntExtra(PARAM_USER_TYPE, AppConstants.UserRole.STUDENT.getValue());
        // Gson returns null for a missing extra, hence the empty-list fallback below.
        ArrayList<CountryResponse> countries = new Gson().fromJson(intent.getStringExtra(PARAM_COUNTRIES),
                new TypeToken<ArrayList<CountryResponse>>() {
                }.getType());
        if (countries == null) {
            countries = new ArrayList<>();
        }
        // The adapter gets two separate list objects holding the same countries.
        countryAdapter = new CountryAdapter(this, new ArrayList<>(countries), countries, this);
        rv_countries.setLayoutManager(new LinearLayoutManager(this));
        rv_countries.setAdapter(countryAdapter);
        search_country.setOnQueryTextListener(new SearchQueryListener(this, countryAdapter));
        tv_country_code.setText(getString(R.string.country_code, countryExt));
        SpannableString terms = new SpannableString(getString(R.string.signup_terms));
        // The span covers the whole text, so a tap anywhere on the terms line reaches TermsSpan;
        // LinkMovementMethod is what lets the span receive taps.
        terms.setSpan(new TermsSpan(this), 0, terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_terms.setText(terms);
        tv_terms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Toggles the country list; picking a country also hides it.
     */
    public void onCountryClick() {
        ll_countries.setVisibility(ll_countries.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCountrySelected(CountryResponse country) {
        countryExt = country.getCountryExt();
        tv_country_code.setText(getString(R.string.country_code, countryExt));
        ll_countries.setVisibility(View.GONE);
    }

    public void onChangeImageClicked() {
        // Any image from a content picker; the result comes back in onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves any earlier imageUri and preview unchanged.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            imageUri = data.getData();
            ImageLoader.load(iv_profile, imageUri);
        }
    }

    /**
     * A name is needed, and an e-mail address, when given, must be one; a chosen photo is
     * uploaded first (ImageUploadListener then signs up).
     */
    public void onDoneClicked() {
        if (et_name.getText().toString().trim().isEmpty()) {
            et_name.setError(getString(R.string.err_msg_empty));
            return;
        }
        String email = et_email.getText().toString().trim();
        if (!email.isEmpty() && !presenter.isValidEmail(email)) {
            et_email.setError(getString(R.string.err_invalid_email));
            return;
        }
        hideKeyboard();
        // With no photo, an empty string goes to the presenter as the image URL.
        if (imageUri == null) {
            signUp(this, "");
            return;
        }
        // The dialog is shown before the copy to cache, so a copy failure goes through the
        // listener's error path just like a failed upload.
        showProgressDialog();
        try {
            FileUploader uploader = new FileUploader(FileUploader.copyToCache(this, imageUri), AppConstants.UPLOAD_PRESET);
            uploader.setCallback(new ImageUploadListener(this));
            uploader.upload();
        } catch (IOException e) {
            new ImageUploadListener(this).onUploadError(e);
        }
    }

    /**
     * Static and given the activity so the upload listener can call it; it reads the fields when
     * called, so edits made during an upload are what gets sent.
     */
    public static void signUp(SignupActivity activity, String imageUrl) {
        activity.presenter.login(0, activity.userType, activity.et_name.getText().toString().trim(), activity.countryExt,
                activity.et_mobile.getText().toString().trim(), activity.et_email.getText().toString().trim(),
                activity.otp, imageUrl, activity.sessionId);
    }

    @Override
    public void onLoginSuccess() {
        // A tutor starts AfterTutorSignupActivity in a cleared task with the code as an int, "91"
        // becoming 91; any other role gets the home Intent from CheckUserActivity marked as just
        // signed up.
        if (userType == AppConstants.UserRole.TUTOR.getValue()) {
            startActivity(new Intent(this, AfterTutorSignupActivity.class)
                    .putExtra(AfterTutorSignupActivity.PARAM_COUNTRY_CODE, Integer.parseInt(countryExt))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            startActivity(CheckUserActivity.homeIntent(this, userType).putExtra(StudentHomeActivity.PARAM_AFTER_SIGNUP, true));
        }
        // Closes the form so back does not return to it.
        finish();
    }

    /**
     * The OTP was refused: it can't be sent again.
     */
    @Override
    public void clearOtp() {
        // Any later signUp then sends a null OTP.
        otp = null;
    }

    public void onBackClick() {
        finish();
    }
}
