/*
 * Writes debug-level messages under the tag "Valmera", which ErrorLogger.log also uses.
 */
package app.deeplink2;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class MessageUtils {

    private MessageUtils() {
    }

    public static void log(String message) {
        Log.d("Valmera", message);
    }
}
