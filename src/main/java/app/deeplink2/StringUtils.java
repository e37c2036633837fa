package app.deeplink2;

/**
 * Text helpers shared by the screens.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The text with another inserted at an index (0 to its length).
     */
    public static String insert(String text, String inserted, int index) {
        return text.substring(0, index) + inserted + text.substring(index);
    }
}
