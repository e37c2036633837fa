package app.deeplink2;

import android.content.Context;

import java.util.HashMap;

/**
 * Values shared by the app and the backend.
 */
public final class AppConstants {

    /**
     * The upload preset of the app's files in the attachment store (FileUploader).
     */
    public static final String UPLOAD_PRESET = "n4hek8ug";

    private AppConstants() {
    }

    public enum YesNo {
        NO(0), YES(1);

        public final int value;

        YesNo(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Whether a user's session is stored on this device.
     */
    public enum UserLoggedInMode {
        MODE_LOGGED_OUT(0), MODE_LOGGED_IN(1);

        private final int type;

        UserLoggedInMode(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * The roles of the app, as the backend numbers them.
     */
    public enum UserRole {
        TUTOR(1), STUDENT(2), PARENT(3);

        private final int value;

        UserRole(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Sends an analytics event that has no properties.
     */
    public static void logEvent(Context context, String eventName) {
        AnalyticsClientProvider.getInstance().get(context).sendEvent(eventName, new HashMap<>());
    }

    /**
     * Where a help video shows.
     */
    public enum HelpVideoType {
        NOTIFICATION_CENTER("NOTIFICATION_CENTER");

        private final String value;

        HelpVideoType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
