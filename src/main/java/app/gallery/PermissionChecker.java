/*
 * Works out a permission status from the platform's grant check, a stored "requested" flag and the
 * rationale check. Callers set the flag with setPermissionRequested after asking.
 */
package app.gallery;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Where the gallery stands with a permission: 0 granted, 1 not asked yet, 2 denied for good, 3
 * denied (may be asked again).
 */
public class PermissionChecker {

    private final Activity activity;
    private final SharedPreferences prefs;

    PermissionChecker(Activity activity) {
        this.activity = activity;
        this.prefs = activity.getSharedPreferences("gallery_permission", 0);
    }

    public static PermissionChecker create(Activity activity) {
        return new PermissionChecker(activity);
    }

    public int getPermissionStatus(String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        // The stored flag tells "never asked" apart from "denied for good", because
        // shouldShowRequestPermissionRationale returns false in both cases. So a permission never
        // asked for gives 1 whatever the rationale check says.
        if (!prefs.getBoolean("requested", false)) {
            return 1;
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ? 3 : 2;
    }

    public void setPermissionRequested(boolean requested) {
        // apply() writes to disk in the background, but later reads in this process already see
        // the new value.
        prefs.edit().putBoolean("requested", requested).apply();
    }
}
