/*
 * Static screen helpers that keep no state: a blocking progress dialog, opening a web page or the
 * dialer through implicit intents, an optional drawable lookup, and two error-log writers under
 * different tags.
 */
package app.deeplink2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.ContextCompat;

import co.nedstark.icsa.R;

/**
 * Screen helpers shared by the screens.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    /**
     * Shows a non-cancelable "please wait" dialog over the screen and returns it.
     */
    public static ProgressDialog showProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.please_wait));
        // Back and outside taps can't dismiss it, so the caller must keep the returned dialog and
        // call dismiss on it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Opens a web page; does nothing without a URL.
     */
    public static void openUrl(Context context, String url) {
        if (url != null && !url.isEmpty()) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * The drawable of a resource id, or null for 0 (no icon).
     */
    public static Drawable getDrawable(int resId, Context context) {
        // Android never assigns 0 as a resource id, so 0 means no icon and skips the lookup.
        return resId != 0 ? ContextCompat.getDrawable(context, resId) : null;
    }

    /**
     * Writes a failure that the screen carries on after to the log.
     */
    public static void logException(Throwable e) {
        Log.e("ErrorLogger", "handled", e);
    }

    /**
     * Same error level as logException but under the tag "Valmera", which MessageUtils.log also
     * uses, so both show under one log filter.
     */
    public static void log(Throwable throwable) {
        Log.e("Valmera", "error", throwable);
    }

    /**
     * Opens the dialer with the number; does nothing without one.
     */
    public static void dial(Context context, String number) {
        if (number != null && !number.isEmpty()) {
            // The number is appended unchanged, so "12345" becomes tel:12345; ACTION_DIAL only
            // fills in the dialer, and the user still places the call.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }
}
