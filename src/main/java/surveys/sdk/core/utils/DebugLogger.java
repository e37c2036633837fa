package surveys.sdk.core.utils;

import android.util.Log;

/**
 * Writes errors to the log, and the module's messages too when debugging.
 */
public class DebugLogger implements ErrorLogger {

    private static final String TAG = "Surveys";

    private final boolean debug;

    public DebugLogger(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    @Override
    public void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
