/*
 * Android logging that can be switched on or off: each helper writes through android.util.Log only
 * while the shared flag is on, and otherwise returns 0 without logging.
 */
package app.download.log;

import android.util.Log;

public final class DownloadLog {
  /**
   * Not final, so reassigning it changes the tag used by later logVerbose and logDebug calls.
   */
  public static String TAG = "ThinDownloadManager";
  /**
   * Starts false, so nothing is logged until setLoggingEnabled(true) is called.
   */
  public static boolean isLoggingEnabled = false;

  public DownloadLog() {
  }

  public static void setLoggingEnabled(boolean enabled) {
    isLoggingEnabled = enabled;
  }

  public static int logVerbose(String message) {
    return !isLoggingEnabled?0:Log.v(TAG, message);
  }

  public static int logVerboseWithTag(String tag, String message) {
    return !isLoggingEnabled?0:Log.v(tag, message);
  }

  public static int logDebug(String message) {
    return !isLoggingEnabled?0:Log.d(TAG, message);
  }
}
