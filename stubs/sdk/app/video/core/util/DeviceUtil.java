package app.video.core.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

/**
 * Stand-in for the hosted-video player SDK's device checks (the hosted-video player's SDK, which no
 * registry serves): a TV, and a device older than Lollipop (legacy), whose video views stay in
 * place.
 */
public final class DeviceUtil {

    public static boolean isTv() {
        int uiMode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return uiMode == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isLegacyDevice() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /** Whether the player's web view shows the views added into it. */
    public static boolean shouldShowChildViews() {
        return !isTv();
    }
}
