/*
 * Constants and enums that mirror the numbers and strings the backend uses, plus one analytics
 * helper. Most enums pair each constant with its wire value in a field and getter, so code sends
 * that value, not the ordinal or name. TaxType and PaymentMode also map a wire value back to a
 * constant. TutorOption is a data model filled by Gson, and logEvent goes through the shared
 * AnalyticsClientProvider.
 */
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

    /**
     * Backend flag for a yes/no value: NO is 0 and YES is 1; value is public as well as reachable
     * through getValue.
     */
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
        /**
         * Numbers start at 1. DeeplinkRouter compares STUDENT and PARENT against the role it is
         * given to pick a home screen.
         */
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
        /**
         * getValue gives the permission key "canManageStudents" that the filters use, not the
         * constant name.
         */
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
     * A tutor whose enquiries a caretaker looks after: the tutor's id, name (value) and whether
     * the caretaker may change them.
     */
    public static class TutorOption implements Serializable {

        /**
         * There are no setters: Gson fills these fields by reflection, reading tutorId and
         * isEditable under their field names and value under "name". Serializable lets the object
         * travel in an Intent or Bundle.
         */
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
     * How a fee's tax is counted: none, included in the fee, or added on top of it.
     */
    public enum TaxType {
        NO_TAX(0), FEES_INCLUDING_TAX(1), FEES_EXCLUDING_TAX(2);

        private final int value;

        TaxType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over the constants. An unknown number falls back to NO_TAX rather than
         * failing: 5 gives NO_TAX, while 2 gives FEES_EXCLUDING_TAX.
         */
        public static TaxType valueOfTax(int value) {
            for (TaxType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NO_TAX;
        }
    }

    /**
     * The fee lists: instalments due by today and unpaid, due later, and paid.
     */
    public enum TransactionType {
        /**
         * getValue gives the lowercase list name, such as "unpaid", that the backend expects.
         */
        UNPAID("unpaid"), UPCOMING("upcoming"), PAID("paid");

        private final String value;

        TransactionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * How a fee was paid, as the backend numbers it and as the screens name it.
     */
    public enum PaymentMode {
        CASH(1, "Cash"), CHEQUE(2, "Cheque"), BANK_TRANSFER(3, "Bank transfer");

        private final int value;
        /**
         * This field is separate from the enum's own name(): BANK_TRANSFER.name() is
         * "BANK_TRANSFER" while getName() is "Bank transfer".
         */
        private final String name;

        PaymentMode(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * Matches the display name exactly and case-sensitively: "Cheque" gives CHEQUE, while
         * "cheque", unknown text or null gives null. Callers must handle null.
         */
        public static PaymentMode valueOfName(String name) {
            for (PaymentMode mode : values()) {
                if (mode.name.equals(name)) {
                    return mode;
                }
            }
            return null;
        }
    }

    /**
     * Sends an analytics event that has no properties.
     */
    public static void logEvent(Context context, String eventName) {
        // Goes through the process-wide client, creating it on first use; each call sends its own
        // new, empty property map.
        AnalyticsClientProvider.getInstance().get(context).sendEvent(eventName, new HashMap<>());
    }

    /**
     * What the item picker of a new batch picks or adds.
     */
    public enum ItemType {
        /**
         * The constant names are in mixed case, so name() gives "Course" and "Subject".
         */
        Course, Subject
    }

    /**
     * What the tutor answers a student asking to join a batch.
     */
    public enum TutorRequestType {
        /**
         * getValue gives the action word, "accept" or "reject", sent as the answer.
         */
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
     * Where a help video (or its button) shows.
     */
    public enum HelpVideoType {
        /**
         * Each value equals its constant name, so getValue and name() give the same text.
         */
        HOME_BOTTOM("HOME_BOTTOM"), HOME_CENTER("HOME_CENTER"), STORE_BOTTOM("STORE_BOTTOM"), STORE_CENTER("STORE_CENTER"),
        NOTIFICATION_CENTER("NOTIFICATION_CENTER");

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
        /**
         * Declaration order is the numbering: SUNDAY has ordinal 0 and SATURDAY 6. Inserting or
         * reordering constants changes the numbers sent.
         */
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

    /**
     * The kinds of a course's content, as the backend names them.
     */
    public enum ContentType {
        /**
         * getValue gives the lowercase kind, such as "folder" or "video", that the backend uses.
         */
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
     * What a pending course update does to a content item.
     */
    public enum UpdateStatus {
        /**
         * Unlike the other enums, the text is read with getUpdateStatus; it equals the constant
         * name.
         */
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

    /**
     * How a test is taken: in the app (online) or on paper (offline); the backend numbers them so.
     */
    public enum TestType {
        /**
         * Gson reads and writes these constants as "online" and "offline"; the numbers 1 and 2 are
         * reached through getValue.
         */
        @SerializedName("online") Online(1),
        @SerializedName("offline") Offline(2);

        private final int value;

        TestType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Where an online test is taken: in the tests library (its start, attempts and result times).
     */
    public enum OnlineTestType {
        CLP_CMS(1);

        private final int value;

        OnlineTestType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
