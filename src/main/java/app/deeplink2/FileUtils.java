package app.deeplink2;

import java.util.Arrays;
import java.util.Locale;

/**
 * File helpers shared by the screens.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Whether an extension (".jpg" or "jpg") is that of a picture.
     */
    public static boolean isImageExtension(String extension) {
        String type = extension == null ? "" : extension.replace(".", "").toLowerCase(Locale.ENGLISH);
        return Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp").contains(type);
    }
}
