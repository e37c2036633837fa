/*
 * Copies picked documents into the cache, opens cached files in another app through a
 * FileProvider, and sorts attachments by format or extension for images and icons. The two image
 * checks differ: isImageFormat matches a bare format, including the word "image", while
 * isImageExtension strips dots and also accepts bmp.
 */
package app.deeplink2;

import co.nedstark.icsa.R;

import app.main.core.util.chat.ChatMessageRecord;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Locale;

/**
 * File helpers shared by the screens, and the formats of the documents the app shows.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The file a picked document is: itself for a file: uri, else a copy in the cache under the
     * document's name.
     */
    public static File getFile(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // This is the fallback name when the provider reports none; a DISPLAY_NAME from the query
        // replaces it.
        String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "attachment";
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        // Only the part after the last '/' is kept, so "docs/a.pdf" is saved as a.pdf in the
        // cache; a later document with the same name overwrites it.
        File file = new File(context.getCacheDir(), name.substring(name.lastIndexOf('/') + 1));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int count; (count = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, count);
            }
        }
        return file;
    }

    public static boolean isImageFormat(String format) {
        // matches needs the whole string to fit: "JPG" and "jpeg" pass, while ".jpg" and "bmp"
        // don't.
        return format != null && format.toLowerCase().matches("jpe?g|png|gif|webp|image");
    }

    /**
     * The icon of a document's format.
     */
    public static int getFormatIcon(String format) {
        // A null format is not pdf, so it gets the generic icon.
        return "pdf".equalsIgnoreCase(format) ? R.drawable.ic_file_pdf : R.drawable.ic_file;
    }

    /**
     * Whether an attachment is a picture, by its type (extension).
     */
    public static boolean isImage(ChatMessageRecord record) {
        return isImageExtension(record.getType());
    }

    /**
     * Whether an extension (".jpg" or "jpg") is that of a picture.
     */
    public static boolean isImageExtension(String extension) {
        // ".JPG" becomes "jpg"; null becomes "" and is rejected. Locale.ENGLISH makes lowercasing
        // the same under every device locale.
        String type = extension == null ? "" : extension.replace(".", "").toLowerCase(Locale.ENGLISH);
        return Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp").contains(type);
    }

    /**
     * Opens a file the app saved in its cache in the device's viewer for its type (through the
     * app's file provider).
     */
    public static void openFile(Context context, File file) {
        // The authority, package name plus ".files", has to match the app's declared provider, and
        // the file has to lie in a path that provider shares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        // The read grant lets the viewer open the content uri; the type is null for an unknown
        // extension.
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
