/*
 * Clickable text span for the terms-of-use link on the sign-up screen. A tap passes the activity
 * and the terms page address to ErrorLogger.openUrl. Drawing forces an underline and the link
 * colour.
 */
package app.signup.otp;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import co.valmera.app.ui.common.signup.SignupActivity;
import co.nedstark.icsa.R;

import app.deeplink2.ErrorLogger;

public class TermsSpan extends ClickableSpan {

    private final SignupActivity _activity;

    public TermsSpan(SignupActivity activity) {
        _activity = activity;
    }

    @Override
    public void onClick(View widget) {
        ErrorLogger.openUrl(_activity, "https://app.example/termsOfUse.html");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // These are set after super, so they override whatever the base span applied.
        ds.setUnderlineText(true);
        ds.setColor(_activity.getResources().getColor(R.color.link));
    }
}
