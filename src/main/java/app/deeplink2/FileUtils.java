package app.deeplink2;

import app.main.core.util.chat.ChatMessageRecord;

import java.util.Arrays;
import java.util.Locale;

/**
 * File helpers shared by the screens.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Whether an attachment is a picture, by its type (extension).
     */
    public static boolean isImage(ChatMessageRecord record) {
        String type = record.getType() == null ? "" : record.getType().replace(".", "").toLowerCase(Locale.ENGLISH);
        return Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp").contains(type);
    }
}
