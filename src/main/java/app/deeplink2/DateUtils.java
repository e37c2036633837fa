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
}
