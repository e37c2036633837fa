package app.deeplink2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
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
     * A date written in fromFormat, rewritten in toFormat; a date that does not parse is returned
     * as it is.
     */
    public static String formatDate(String date, String fromFormat, String toFormat) {
        try {
            return new SimpleDateFormat(toFormat, Locale.ENGLISH).format(new SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * A moment written in format.
     */
    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    /**
     * The image address with a transformation inserted at index (after "upload/").
     */
    public static String insertTransformation(String url, String transformation, int index) {
        return url.substring(0, index) + transformation + url.substring(index);
    }
}
