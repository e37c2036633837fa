package app.deeplink2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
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
     * Whether text is made of letters and digits only (and is not empty).
     */
    public static boolean isAlphaNumeric(String text) {
        return text.matches("[A-Za-z0-9]+");
    }

    /**
     * A one-digit number with a leading zero ("5" gives "05").
     */
    public static String padZero(String number) {
        return number.length() < 2 ? "0" + number : number;
    }

    /**
     * An "HH:mm:ss" time as the screens show it ("17:30:00" gives "5:30 PM").
     */
    public static String formatTime(String time) {
        return formatDate(time, "HH:mm:ss", "h:mm a");
    }

    /**
     * An "HH:mm:ss" time as a Date of 1 January 1970, to compare times of a day.
     */
    public static Date toDate(String time) {
        try {
            return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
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
}
