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
        AnalyticsClientProvider.getInstance().get(context).sendEvent(eventName, new HashMap<>());
    }
}
