/*
 * Holds API query values and a share helper reached through a single factory instance.
 */
package app.deeplink2;

import android.content.Context;
import android.content.Intent;

/**
 * Values of the API's query parameters, and helpers the screens get by factory.
 */
public final class ApiEnums {

    private ApiEnums() {
    }

    /**
     * The batchType of the batch lists: offline (classroom) batches.
     */
    public enum BatchFilter {
        OFFLINE(1);

        private final int value;

        BatchFilter(int value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }
    }

    /**
     * Shares a course through the apps that take text, or through WhatsApp alone.
     */
    public static final class ShareHelperFactory {

        private static final ShareHelperFactory INSTANCE = new ShareHelperFactory();

        private ShareHelperFactory() {
        }

        public static ShareHelperFactory getInstance() {
            return INSTANCE;
        }

        /**
         * shareType "whatsapp" (or defaultShare false) sends the text to WhatsApp; anything else
         * offers every app that takes text.
         */
        public void share(boolean defaultShare, String shareType, String text, Context context) {
            // One ACTION_SEND text intent is built first; the branch only decides whether it goes
            // to one fixed package or through the system chooser, which gets no title here.
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            // The overloads below pass defaultShare true and a null shareType, so they always use
            // the chooser. Only shareCourseDetails with false sends to the fixed package.
            if (!defaultShare || "whatsapp".equalsIgnoreCase(shareType)) {
                context.startActivity(intent.setPackage("com.whatsapp"));
            } else {
                context.startActivity(Intent.createChooser(intent, null));
            }
        }

        public void share(String text, Context context) {
            share(true, null, text, context);
        }

        public void shareCourseLink(String url, Context context) {
            share(true, null, url, context);
        }

        public void shareCourseDetails(boolean defaultShare, String courseName, String url, Context context) {
            // The shared text is the course name, a line break, then the url.
            share(defaultShare, null, courseName + "\n" + url, context);
        }
    }
}
