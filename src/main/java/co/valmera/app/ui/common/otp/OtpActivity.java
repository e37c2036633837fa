/*
 * Requests an OTP for the identifier when the screen is created, then waits for the user to type
 * it. The presenter drives the screen through the OtpView methods (progress text, title, enabling
 * resend and submit) and hands back the session id in showOtpData. viaType picks the channel: 0
 * shows SMS resend and call retry and starts the SMS Retriever, and 1 shows e-mail resend. Submit
 * finishes with RESULT_OK, carrying the typed OTP and the session id. ButterKnife binds the views
 * in onCreate, and they are unbound in onDestroy after the resend timer is cancelled.
 */
package co.valmera.app.ui.common.otp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.login_signup_otp.GenerateOtp;
import co.valmera.app.ui.base.BaseActivity;

import app.otp.OtpPresenter;
import app.otp.OtpSmsFailureListener;
import app.otp.OtpSmsSuccessListener;
import app.otp.OtpView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.auth.api.phone.SmsRetriever;

/**
 * Sends an OTP to the mobile number (by SMS, again by SMS or by a voice call) or to the e-mail
 * address the login gave, and hands the OTP the user enters back to the login with its session.
 */
public class OtpActivity extends BaseActivity implements OtpView {

    public static final String PARAM_IDENTIFIER = "PARAM_IDENTIFIER";
    public static final String PARAM_TYPE = "PARAM_TYPE";
    public static final String PARAM_OTP = "PARAM_OTP";
    public static final String PARAM_SESSION_ID = "PARAM_SESSION_ID";
    private static final String COUNTRY_EXT = "91";
    /**
     * Submit is enabled only when the field holds exactly this many characters.
     */
    private static final int OTP_LENGTH = 4;
    /**
     * After a send, resend stays off for 30 seconds.
     */
    private static final long RESEND_DELAY_MILLIS = 30000;

    public OtpPresenter<OtpView> presenter;
    public TextView tv_otp_title;
    public TextView tv_otp_progress;
    public EditText et_otp;
    public Button btn_submit;
    public TextView tv_resend_sms;
    public TextView tv_retry_call;
    public TextView tv_resend_email;
    public TextView iv_back;
    public TextView iv_info;
    public ProgressBar pb_otp;

    private Unbinder unbinder;
    private String identifier;
    /**
     * 0 and 1 are the only values tested: 0 for the phone channels and 1 for e-mail. A missing
     * extra reads as 0.
     */
    private int viaType;
    /**
     * Stays 0 until showOtpData sets it, and is what submit returns as PARAM_SESSION_ID.
     */
    private long sessionId;
    private CountDownTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Binding comes first, because the fields it fills are used in the rest of onCreate.
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        identifier = getIntent().getStringExtra(PARAM_IDENTIFIER);
        viaType = getIntent().getIntExtra(PARAM_TYPE, 0);
        tv_otp_title.setText(getString(R.string.otp_title, identifier));
        tv_resend_sms.setVisibility(viaType == 0 ? View.VISIBLE : View.GONE);
        tv_retry_call.setVisibility(viaType == 0 ? View.VISIBLE : View.GONE);
        tv_resend_email.setVisibility(viaType == 1 ? View.VISIBLE : View.GONE);
        et_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so submit turns off again when a character is removed.
                btn_submit.setEnabled(s.length() == OTP_LENGTH);
            }
        });
        if (viaType == 0) {
            // the code in the SMS is read without the user copying it, where Play services run
            SmsRetriever.getClient(this).startSmsRetriever()
                    .addOnSuccessListener(new OtpSmsSuccessListener(this))
                    .addOnFailureListener(new OtpSmsFailureListener(this));
        }
        // The first send uses the channel from the intent; resends go through
        // generateOtpWithRetry.
        presenter.generateOtp(identifier, COUNTRY_EXT, getOrgId(), viaType);
    }

    @Override
    protected void onDestroy() {
        // Cancelled first, so a pending onFinish cannot touch views that unbind clears.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showOtpData(GenerateOtp.GenerateOtpResponse otpData) {
        sessionId = otpData.getSessionId();
    }

    @Override
    public void setProgressMessage(int messageRes) {
        tv_otp_progress.setText(messageRes);
    }

    @Override
    public void setTitleRes(int messageRes) {
        tv_otp_title.setText(messageRes);
    }

    /**
     * Off after a send: the OTP can be sent again once the resend delay has passed.
     */
    @Override
    public void setResendEnabled(boolean enabled) {
        tv_resend_sms.setEnabled(enabled);
        tv_retry_call.setEnabled(enabled);
        tv_resend_email.setEnabled(enabled);
        // Only disabling starts a timer. A running timer is cancelled so that just one can
        // re-enable resend, 30 seconds after the latest send.
        if (!enabled) {
            if (resendTimer != null) {
                resendTimer.cancel();
            }
            // The interval equals the total and onTick is empty, so only the single onFinish at 30
            // seconds matters.
            resendTimer = new CountDownTimer(RESEND_DELAY_MILLIS, RESEND_DELAY_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Re-enabling starts no further timer, since the branch above runs only for
                    // false.
                    setResendEnabled(true);
                }
            }.start();
        }
    }

    /**
     * Off after a send: submit turns on once a whole OTP is entered.
     */
    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Passing false still leaves submit on when a full OTP is already typed.
        btn_submit.setEnabled(enabled || et_otp.length() == OTP_LENGTH);
    }

    @Override
    public void hideProgress() {
        pb_otp.setVisibility(View.GONE);
    }

    @Override
    public void setProgressVisible(boolean status) {
        pb_otp.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    public void onSubmitClicked() {
        // The OTP goes back as typed, with no length check here; submit is only enabled at four
        // characters.
        setResult(RESULT_OK, new Intent()
                .putExtra(PARAM_OTP, et_otp.getText().toString())
                .putExtra(PARAM_SESSION_ID, sessionId));
        finish();
    }

    public void onRetrySmsClicked() {
        presenter.generateOtpWithRetry(identifier, COUNTRY_EXT, getOrgId(), 0, false);
    }

    public void onRetryCallClicked() {
        // Same as the SMS retry, except that the last argument is true.
        presenter.generateOtpWithRetry(identifier, COUNTRY_EXT, getOrgId(), 0, true);
    }

    public void onResendEmailClicked() {
        // Type 1 matches the e-mail channel.
        presenter.generateOtpWithRetry(identifier, COUNTRY_EXT, getOrgId(), 1, false);
    }

    public void onBackClick() {
        finish();
    }

    public void oninfoClick() {
        showMessage(getString(R.string.otp_info, identifier));
    }

    public void onOtpEditTextClicked() {
        et_otp.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_otp, 0);
    }
}
