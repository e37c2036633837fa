package app.deeplink2;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and text helpers shared by the screens.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static boolean isTextNotEmpty(String text) {
        return !TextUtils.isEmpty(text) && !"null".equals(text);
    }

    /**
     * A time the server sent (in GMT, in serverFormat) as the user reads it: the time of day when it
     * is today, else the date.
     */
    public static String formatMessageTime(String time, String serverFormat, String dateFormat, String timeFormat) throws ParseException {
        SimpleDateFormat parser = new SimpleDateFormat(serverFormat, Locale.ENGLISH);
        parser.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = parser.parse(time);
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? timeFormat : dateFormat, Locale.getDefault()).format(date);
    }

    /**
     * Whether text holds the query, ignoring case.
     */
    public static boolean matchesQuery(String text, String query) {
        return text.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()));
    }

    /**
     * Whether a text that may be null holds the query, ignoring case.
     */
    public static boolean matches(String text, String query) {
        return text != null && matchesQuery(text, query);
    }
}
