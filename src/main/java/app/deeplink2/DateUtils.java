package app.deeplink2;

import java.util.Locale;

/**
 * Text helpers shared by the screens.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Whether text holds the query, ignoring case ("India" matches "ind").
     */
    public static boolean isMatch(String text, String query) {
        return text != null && query != null && text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    /**
     * text with insert put in at index ("upload/x.jpg", "w_300/", 7 gives "upload/w_300/x.jpg").
     */
    public static String insertAt(String text, String insert, int index) {
        return text.substring(0, index) + insert + text.substring(index);
    }
}
