package app.deeplink2;

import android.content.Context;

import java.util.HashMap;

/**
 * Values shared by the app and the backend.
 */
public final class AppConstants {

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
     * The kinds of a course's content, as the backend names them.
     */
    public enum ContentType {
        FOLDER("folder"), VIDEO("video"), DOCUMENT("document"), TEST("test");

        private final String value;

        ContentType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Where a help video's button shows.
     */
    public enum HelpVideoType {
        STORE_BOTTOM("STORE_BOTTOM"), STORE_CENTER("STORE_CENTER");

        private final String value;

        HelpVideoType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * What a pending course update does to a content item.
     */
    public enum UpdateStatus {
        ADD("ADD"), DELETE("DELETE");

        private final String updateStatus;

        UpdateStatus(String updateStatus) {
            this.updateStatus = updateStatus;
        }

        public String getUpdateStatus() {
            return updateStatus;
        }
    }

    /**
     * A subscriber's activity on a video: a view (with watch time) or a view count.
     */
    public enum VideoActivity {
        VIEW("view"), COUNT("count");

        private final String value;

        VideoActivity(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
