package app.video.core.util;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Stand-in for the hosted-video player SDK's display helpers (the hosted-video player's SDK, which
 * no registry serves).
 */
public final class ActivityUtil {

    public static DisplayMetrics getMetrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }

    /** The display's size in pixels. */
    public static Point toDisplay(DisplayMetrics metrics) {
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
