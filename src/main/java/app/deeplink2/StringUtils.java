/*
 * True when text is neither null nor empty; text of only spaces counts as not empty.
 */
package app.deeplink2;

import android.text.TextUtils;

/**
 * Text helpers shared by the screens.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isTextNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }
}
