package app.deeplink2;

import android.content.Context;

import co.nedstark.icsa.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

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
            text.append(text.length() == 0 ? "[" : ",").append(id);
        }
        return text.append("]").toString();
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

    public static Calendar parseToCalendar(String date, String format) {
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
}
