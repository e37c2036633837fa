package app.deeplink2;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates and durations as the backend sends them and as the screens show them.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * A date written in inFormat, rewritten in outFormat; the date as given when it doesn't parse.
     */
    public static String formatDate(String date, String inFormat, String outFormat) {
        try {
            SimpleDateFormat in = new SimpleDateFormat(inFormat, Locale.ENGLISH);
            in.setTimeZone(TimeZone.getTimeZone("GMT"));
            return new SimpleDateFormat(outFormat, Locale.ENGLISH).format(in.parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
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
            return hours + "h " + minutes + "m";
        }
        return minutes > 0 ? minutes + "m " + seconds % 60 + "s" : seconds % 60 + "s";
    }
}
