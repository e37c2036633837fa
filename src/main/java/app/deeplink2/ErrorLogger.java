package app.deeplink2;

import android.app.Activity;
import android.app.ProgressDialog;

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
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Writes an exception that was caught and handled to the app's log.
     */
    public static void logException(Throwable throwable) {
        android.util.Log.w("Valmera", throwable);
    }
}
