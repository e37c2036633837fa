package app.deeplink2;

import java.util.Locale;

/**
 * Date, time and text helpers shared by the screens.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Whether text contains query, ignoring case; a null text matches nothing.
     */
    public static boolean matches(String text, String query) {
        return text != null && text.toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH));
    }

    /**
     * text with insert put in at index ("upload/x.jpg", "w_300/", 7 gives "upload/w_300/x.jpg").
     */
    public static String insertAt(String text, String insert, int index) {
        return text.substring(0, index) + insert + text.substring(index);
    }
}
