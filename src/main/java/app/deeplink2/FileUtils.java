package app.deeplink2;

import co.nedstark.icsa.R;

/**
 * File formats of the documents the app shows.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isImageFormat(String format) {
        return format != null && format.toLowerCase().matches("jpe?g|png|gif|webp|image");
    }

    /**
     * The icon of a document's format.
     */
    public static int getFormatIcon(String format) {
        return "pdf".equalsIgnoreCase(format) ? R.drawable.ic_file_pdf : R.drawable.ic_file;
    }
}
