package app.deeplink2;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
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
     * What a co-owner of a batch may do; the batch lists filter by it.
     */
    public enum Permission {
        CAN_MANAGE_STUDENTS("canManageStudents");

        private final String value;

        Permission(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A tutor whose enquiries a caretaker looks after: the tutor's id, name (value) and whether
     * the caretaker may change them.
     */
    public static class TutorOption implements Serializable {

        private int tutorId;
        @SerializedName("name")
        private String value;
        private boolean isEditable;

        public int getTutorId() {
            return tutorId;
        }

        public String getValue() {
            return value;
        }

        public boolean isEditable() {
            return isEditable;
        }
    }

    /**
     * Sends an analytics event that has no properties.
     */
    public static void logEvent(Context context, String eventName) {
        AnalyticsClientProvider.getInstance().get(context).sendEvent(eventName, new HashMap<>());
    }

    /**
     * What the item picker of a new batch picks or adds.
     */
    public enum ItemType {
        Course, Subject
    }

    /**
     * What the tutor answers a student asking to join a batch.
     */
    public enum TutorRequestType {
        ACCEPT_TUTOR("accept"), REJECT_TUTOR("reject");

        private final String value;

        TutorRequestType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The students of a batch by their status in it.
     */
    public enum BatchStatus {
        CURRENT("current");

        private final String value;

        BatchStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Where a help video shows.
     */
    public enum HelpVideoType {
        HOME_BOTTOM("HOME_BOTTOM"), HOME_CENTER("HOME_CENTER");

        private final String value;

        HelpVideoType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The weekdays, numbered by their ordinal as the backend numbers a batch's days.
     */
    public enum WeekDay {
        SUNDAY("Sunday"), MONDAY("Monday"), TUESDAY("Tuesday"), WEDNESDAY("Wednesday"), THURSDAY("Thursday"),
        FRIDAY("Friday"), SATURDAY("Saturday");

        private final String dayString;

        WeekDay(String dayString) {
            this.dayString = dayString;
        }

        public String getDayString() {
            return dayString;
        }
    }
}
