/*
 * Static helpers for text matching, number and id formatting, and date and time conversion. Every
 * formatter is a new SimpleDateFormat per call, so none is shared between threads. All use
 * Locale.ENGLISH except formatMessageTime's display formatter, and the time zone is the device's
 * unless GMT or UTC is set. On parse failure, toDate and parseToCalendar throw
 * IllegalArgumentException and formatMessageTime throws ParseException; the rest return null or
 * "".
 */
package app.deeplink2;

import android.content.Context;

import co.nedstark.icsa.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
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
        // Both sides are lowercased with Locale.ROOT, so the result does not change with the
        // device language. Null on either side gives false, and an empty query matches any
        // non-null text.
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
        // The pattern must cover the whole string and needs at least one ASCII letter or digit, so
        // "" and "ab-1" give false. text must not be null.
        return text.matches("[A-Za-z0-9]+");
    }

    /**
     * A one-digit number with a leading zero ("5" gives "05").
     */
    public static String padZero(String number) {
        // Pads by length only: "12" and "123" come back unchanged, and "" gives "0".
        return number.length() < 2 ? "0" + number : number;
    }

    /**
     * An "HH:mm:ss" time as the screens show it ("17:30:00" gives "5:30 PM").
     */
    public static String formatTime(String time) {
        // Locale.ENGLISH in convertDateFormat keeps "AM" and "PM" in English; text that does not
        // parse gives "".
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
        // index must lie between 0 and text.length(), else substring throws.
        return text.substring(0, index) + insert + text.substring(index);
    }

    /**
     * "2 selected": how many items of a filter are ticked.
     */
    public static String formatCount(Context context, int count) {
        return context.getString(R.string.selected_count, count);
    }

    /**
     * The ids as a JSON array ("[4,9]"), as the filters send them; null for no ids.
     */
    public static String joinIds(Set<Integer> ids) {
        if (ids == null || ids.isEmpty()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (Integer id : ids) {
            // The first append opens the bracket and later ones add a comma: {4, 9} builds "[4",
            // then "[4,9", then "]". The order follows the set's iteration order.
            text.append(text.length() == 0 ? "[" : ",").append(id);
        }
        return text.append("]").toString();
    }

    public static Calendar parseToCalendar(String date, String format) {
        // Starts from Calendar.getInstance() in the device zone; setTime then replaces its instant
        // with the parsed one.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(format, Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
        return calendar;
    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    /**
     * The date that text in the given format stands for, or null when it does not parse.
     */
    public static Date parseDate(String date, String format) {
        // Null returns null without parsing.
        if (date == null) {
            return null;
        }
        try {
            // DateFormat.parse(String) reads from the start and may stop before the end, so
            // trailing text after a valid date still parses.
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
        // Null and unparsable input both reach the "" branch, since parseDate returns null for
        // each.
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
        // All non-digits go first, so "+91 98765 43210" becomes "919876543210" (12 digits) and
        // gets no second code.
        String digits = mobile.replaceAll("[^0-9]", "");
        // Only exactly ten digits count as a bare local number; a null country code leaves the
        // digits as they are.
        if (digits.length() == 10 && countryCode != null) {
            digits = countryCode + digits;
        }
        return digits;
    }

    /**
     * A duration "h:mm:ss" or "m:ss" in milliseconds; 0 when there is none.
     */
    public static long durationToMillis(String duration) {
        if (duration == null || duration.isEmpty()) {
            return 0;
        }
        long seconds = 0;
        for (String part : duration.split(":")) {
            // Each part shifts the total one base-60 place: "1:05:20" gives 1, then 65, then 3920
            // seconds, so 3920000 ms. A part that is not a number makes Long.parseLong throw
            // NumberFormatException.
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds * 1000;
    }

    /**
     * A duration "h:mm:ss" or "m:ss" as "1h 5m", "5m 20s" or "20s".
     */
    public static String formatDuration(String duration, Context context) {
        long seconds = durationToMillis(duration) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            // Seconds are dropped once there is an hour: 3920 s gives "1h 5m".
            return hours + "h " + minutes + "m";
        }
        // 320 s gives "5m 20s"; 20 s gives "20s", and a null or empty duration gives "0s".
        return minutes > 0 ? minutes + "m " + seconds % 60 + "s" : seconds % 60 + "s";
    }

    /**
     * A time the server sent (in GMT, in serverFormat) as the user reads it: the time of day when it
     * is today, else the date.
     */
    public static String formatMessageTime(String time, String serverFormat, String dateFormat, String timeFormat) throws ParseException {
        SimpleDateFormat parser = new SimpleDateFormat(serverFormat, Locale.ENGLISH);
        // Set before parsing, so the text is read as GMT, not device time.
        parser.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = parser.parse(time);
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        // The calendars use the device zone, so "today" means the same year and day of year on the
        // device clock. A time just before local midnight falls on a different day from one just
        // after.
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        // The display formatter keeps the device zone and locale, so the time shows in local time
        // and language.
        return new SimpleDateFormat(today ? timeFormat : dateFormat, Locale.getDefault()).format(date);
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
        // The argument order matches formatLocalDate, with utcFormat first, yet here localFormat
        // reads the input and utcFormat writes the output.
        return convertZone(date, localFormat, TimeZone.getDefault(), utcFormat, TimeZone.getTimeZone("UTC"));
    }

    private static String convertZone(String date, String fromFormat, TimeZone fromZone, String toFormat, TimeZone toZone) {
        SimpleDateFormat from = new SimpleDateFormat(fromFormat, Locale.ENGLISH);
        from.setTimeZone(fromZone);
        SimpleDateFormat to = new SimpleDateFormat(toFormat, Locale.ENGLISH);
        to.setTimeZone(toZone);
        try {
            // A null date gives "" before any parse is tried.
            return date != null ? to.format(from.parse(date)) : "";
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * A time in ms in the given format ("MMM yyyy").
     */
    public static String formatDate(long timeStamp, String format) {
        // timeStamp is milliseconds since the epoch, shown in the device zone.
        return formatDate(new Date(timeStamp), format);
    }

    /**
     * A date in the given format, in GMT.
     */
    public static String formatDateGmt(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        // GMT is used instead of the device zone, so the same Date formats alike on every device.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(date);
    }
}
