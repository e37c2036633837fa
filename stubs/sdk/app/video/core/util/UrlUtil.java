package app.video.core.util;

import android.webkit.URLUtil;

/**
 * Stand-in for the hosted-video player SDK's address check (the hosted-video player's SDK, which no
 * registry serves).
 */
public final class UrlUtil {

    public static boolean isValid(String url) {
        return URLUtil.isValidUrl(url);
    }
}
