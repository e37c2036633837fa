/*
 * Routes a debounced click on the retry-by-call control to OtpActivity.onRetryCallClicked().
 * Repeat taps are dropped until DebouncingOnClickListener re-enables clicks.
 */
package app.otp;

import android.view.View;

import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.otp.OtpActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class OtpRetryCallClickListener extends DebouncingOnClickListener {
    public final OtpActivity activity;
    public final OtpActivity_ViewBinding binding;

    public OtpRetryCallClickListener(OtpActivity_ViewBinding binding, OtpActivity activity){
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View v) {
        activity.onRetryCallClicked();
    }
}
