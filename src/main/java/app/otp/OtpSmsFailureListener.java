/*
 * Failure callback for a Google Play services Task. It logs the fixed text "failure" under the
 * "SMS" tag at error level.
 */
package app.otp;

import android.util.Log;

import co.valmera.app.ui.common.otp.OtpActivity;

import com.google.android.gms.tasks.OnFailureListener;

public class OtpSmsFailureListener implements OnFailureListener {
    public final OtpActivity activity;

    public OtpSmsFailureListener(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("SMS", "failure");
    }
}
