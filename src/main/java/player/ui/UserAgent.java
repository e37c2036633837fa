/*
 * Builds an HTTP user agent from the app's version name, the Android release, the device model and
 * a build field, ending with a fixed ExoPlayer library tag.
 */
package player.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class UserAgent {

    public static String getUserAgent(Context context) {
        String applicationName;

        try {
            String packageName = context.getPackageName();

            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            applicationName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be looked up shows "?" as its version.
            applicationName = "?";
        }

        final String exoplayerVersion = "2.9.0";

        String lastArgToTempName = Build.VERSION.RELEASE;

        // Above API 22 (Android 6.0 onward, where BASE_OS exists), the build field is BASE_OS
        // instead of the release string.
        if (Build.VERSION.SDK_INT > 22) {
            lastArgToTempName = Build.VERSION.BASE_OS;
        }

        return "Acme Media SDK for Android/" + applicationName +
                " (Linux; Android " + Build.VERSION.RELEASE +
                "; " + android.os.Build.MODEL + " Build/" + lastArgToTempName + ")" +
                " ExoPlayerLib/" + exoplayerVersion;
    }

}
