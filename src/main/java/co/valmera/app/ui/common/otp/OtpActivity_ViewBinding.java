/*
 * Binds the OTP activity's views in one pass. Each required id is looked up in source, cast to the
 * field's type and stored on the target, and the seven clickable views get a listener that is
 * given this binding and the target. The clickable views are also kept here, because unbind needs
 * them to clear their listeners after the target's fields are nulled. The binding works once:
 * unbind throws on a second call.
 */
package co.valmera.app.ui.common.otp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.otp.OtpBackClickListener;
import app.otp.OtpEditTextClickListener;
import app.otp.OtpInfoClickListener;
import app.otp.OtpResendEmailClickListener;
import app.otp.OtpRetryCallClickListener;
import app.otp.OtpRetrySmsClickListener;
import app.otp.OtpSubmitClickListener;

/**
 * Connects the OTP screen's views to the activity fields and routes its clicks to the activity.
 */
public class OtpActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses this to detect a second call.
     */
    public OtpActivity target;
    /**
     * The views below are kept only so that unbind can remove their click listeners.
     */
    public View submitView;
    public View resendSmsView;
    public View retryCallView;
    public View resendEmailView;
    public View backView;
    public View infoView;
    public View otpView;

    public OtpActivity_ViewBinding(OtpActivity target, View source) {
        this.target = target;
        // Views that take no clicks are only looked up and stored.
        target.tv_otp_title = Utils.findRequiredViewAsType(source, R.id.tv_otp_title, "field 'tv_otp_title'", TextView.class);
        target.tv_otp_progress = Utils.findRequiredViewAsType(source, R.id.tv_otp_progress, "field 'tv_otp_progress'", TextView.class);
        target.pb_otp = Utils.findRequiredViewAsType(source, R.id.pb_otp, "field 'pb_otp'", ProgressBar.class);
        // One local variable is reused for each clickable view in turn.
        View view;
        // The description string names the field and click method this view serves, for the error
        // raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.et_otp, "field 'et_otp' and method 'onOtpEditTextClicked'");
        target.et_otp = Utils.castView(view, R.id.et_otp, "field 'et_otp'", EditText.class);
        otpView = view;
        // Each listener receives both this binding and the activity, with one listener class per
        // click method.
        view.setOnClickListener(new OtpEditTextClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmitClicked'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new OtpSubmitClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_resend_sms, "field 'tv_resend_sms' and method 'onRetrySmsClicked'");
        target.tv_resend_sms = Utils.castView(view, R.id.tv_resend_sms, "field 'tv_resend_sms'", TextView.class);
        resendSmsView = view;
        view.setOnClickListener(new OtpRetrySmsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_retry_call, "field 'tv_retry_call' and method 'onRetryCallClicked'");
        target.tv_retry_call = Utils.castView(view, R.id.tv_retry_call, "field 'tv_retry_call'", TextView.class);
        retryCallView = view;
        view.setOnClickListener(new OtpRetryCallClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_resend_email, "field 'tv_resend_email' and method 'onResendEmailClicked'");
        target.tv_resend_email = Utils.castView(view, R.id.tv_resend_email, "field 'tv_resend_email'", TextView.class);
        resendEmailView = view;
        view.setOnClickListener(new OtpResendEmailClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", TextView.class);
        backView = view;
        view.setOnClickListener(new OtpBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_info, "field 'iv_info' and method 'oninfoClick'");
        target.iv_info = Utils.castView(view, R.id.iv_info, "field 'iv_info'", TextView.class);
        infoView = view;
        view.setOnClickListener(new OtpInfoClickListener(this, target));
    }

    @Override
    public void unbind() {
        OtpActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding is marked as spent before the fields are reset.
        this.target = null;
        target.tv_otp_title = null;
        target.tv_otp_progress = null;
        target.pb_otp = null;
        target.et_otp = null;
        target.btn_submit = null;
        target.tv_resend_sms = null;
        target.tv_retry_call = null;
        target.tv_resend_email = null;
        target.iv_back = null;
        target.iv_info = null;
        // Only the clickable views are in this array; the title, progress text and progress bar
        // never had a listener set.
        for (View view : new View[]{otpView, submitView, resendSmsView, retryCallView, resendEmailView, backView, infoView}) {
            view.setOnClickListener(null);
        }
        // All view references are dropped after their listeners are removed.
        otpView = submitView = resendSmsView = retryCallView = resendEmailView = backView = infoView = null;
    }
}
