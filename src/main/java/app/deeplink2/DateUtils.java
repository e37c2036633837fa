package app.deeplink2;

import android.content.Context;

import co.nedstark.icsa.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date, time and text helpers shared by the screens.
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
     * isMatch under the name other callers use.
     */
    public static boolean matches(String text, String query) {
        return isMatch(text, query);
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
        return convertDateFormat(time, "HH:mm:ss", "h:mm a");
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
     * text with insert put in at index ("upload/x.jpg", "w_300/", 7 gives "upload/w_300/x.jpg").
     */
    public static String insertAt(String text, String insert, int index) {
        return text.substring(0, index) + insert + text.substring(index);
    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    /**
     * The date that text in the given format stands for, or null when it does not parse.
     */
    public static Date parseDate(String date, String format) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Writes a date given in one format in another; "" when it does not parse.
     */
    public static String convertDateFormat(String date, String fromFormat, String toFormat) {
        Date parsed = parseDate(date, fromFormat);
        return parsed != null ? formatDate(parsed, toFormat) : "";
    }

    /**
     * convertDateFormat under the name other callers use.
     */
    public static String formatDate(String date, String fromFormat, String toFormat) {
        return convertDateFormat(date, fromFormat, toFormat);
    }

    /**
     * The calling code of the country the app serves, e.g. "91".
     */
    public static String getCountryCode(Context context) {
        return context.getString(R.string.default_country_code);
    }

    /**
     * A mobile number as digits only, with the country code in front of a bare local number:
     * "98765 43210" becomes "919876543210" for country code "91".
     */
    public static String formatMobile(String mobile, String countryCode) {
        String digits = mobile.replaceAll("[^0-9]", "");
        if (digits.length() == 10 && countryCode != null) {
            digits = countryCode + digits;
        }
        return digits;
    }

    /**
     * A UTC date given in one format, in the device's time zone and another format; "" when it
     * does not parse.
     */
    public static String formatLocalDate(String date, String utcFormat, String localFormat) {
        return convertZone(date, utcFormat, TimeZone.getTimeZone("UTC"), localFormat, TimeZone.getDefault());
    }

    /**
     * A date of the device's time zone given in localFormat, in UTC and utcFormat; "" when it does
     * not parse.
     */
    public static String formatUtcDate(String date, String utcFormat, String localFormat) {
        return convertZone(date, localFormat, TimeZone.getDefault(), utcFormat, TimeZone.getTimeZone("UTC"));
    }

    private static String convertZone(String date, String fromFormat, TimeZone fromZone, String toFormat, TimeZone toZone) {
        SimpleDateFormat from = new SimpleDateFormat(fromFormat, Locale.ENGLISH);
        from.setTimeZone(fromZone);
        SimpleDateFormat to = new SimpleDateFormat(toFormat, Locale.ENGLISH);
        to.setTimeZone(toZone);
        try {
            return date != null ? to.format(from.parse(date)) : "";
        } catch (ParseException e) {
            return "";
        }
    }
}
