/*
 * Formats the current moment with a given pattern; English names keep month and day words the same
 * on every device locale.
 */
package app.deeplink2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers shared by the screens.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The current time, in the given format.
     */
    public static String getTimeString(String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date());
    }
}
