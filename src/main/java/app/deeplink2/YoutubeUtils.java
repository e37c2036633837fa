/*
 * Pulls an 11-character video id out of a YouTube link; null stays null.
 */
package app.deeplink2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * YouTube links.
 */
public final class YoutubeUtils {

    private static final Pattern VIDEO_ID = Pattern.compile("(?:youtu\\.be/|[?&]v=|/embed/|/shorts/)([A-Za-z0-9_-]{11})");

    private YoutubeUtils() {
    }

    /**
     * The video id of a YouTube link, or the text itself when it is already an id.
     */
    public static String getYoutubeId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = VIDEO_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : url;
    }
}
