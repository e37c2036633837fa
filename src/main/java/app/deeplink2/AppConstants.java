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
     * The kinds of chat conversation, as the chat server numbers them.
     */
    public enum ConversationType {
        ONE_2_ONE(1), GROUP(2), BROADCAST(3);

        public final int value;

        ConversationType(int value) {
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
}
