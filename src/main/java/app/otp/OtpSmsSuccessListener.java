/*
 * Success callback for a Google Play services Task<Void>. It logs the fixed text "success" under
 * the "SMS" tag through Log.e.
 */
package app.otp;

import android.util.Log;

import co.valmera.app.ui.common.otp.OtpActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public class OtpSmsSuccessListener implements OnSuccessListener<Void> {
    public final OtpActivity activity;

    public OtpSmsSuccessListener(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void param) {
        Log.e("SMS", "success");
    }
}
