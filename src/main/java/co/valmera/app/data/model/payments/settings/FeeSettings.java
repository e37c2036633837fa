/*
 * Holds a tutor's reminder switches in a nested Notifications object whose JSON keys are the
 * literal strings 1, 3 and 7, and parcels them together with id as four ints.
 */
package co.valmera.app.data.model.payments.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A tutor's fee settings: the reminders sent 1, 3 and 7 days before a due date (YesNo values).
 */
public class FeeSettings implements Parcelable {

    private int id;
    /**
     * Created up front so the Parcel constructor can write into it directly; the field initializer
     * runs before the constructor body.
     */
    private Notifications notifications = new Notifications();

    public FeeSettings() {
    }

    protected FeeSettings(Parcel in) {
        id = in.readInt();
        // Reads one, three and seven in the same order writeToParcel writes them.
        notifications.one = in.readInt();
        notifications.three = in.readInt();
        notifications.seven = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(notifications.one);
        dest.writeInt(notifications.three);
        dest.writeInt(notifications.seven);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeeSettings> CREATOR = new Creator<FeeSettings>() {
        @Override
        public FeeSettings createFromParcel(Parcel in) {
            return new FeeSettings(in);
        }

        @Override
        public FeeSettings[] newArray(int size) {
            return new FeeSettings[size];
        }
    };

    public int getId() {
        return id;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public static class Notifications {
        /**
         * Java fields cannot be named 1, 3 or 7, so SerializedName maps those JSON keys onto one,
         * three and seven. The accessors get1, set1 and the rest keep the day numbers visible.
         */
        @SerializedName("1")
        private int one;
        @SerializedName("3")
        private int three;
        @SerializedName("7")
        private int seven;

        public int get1() {
            return one;
        }

        public void set1(int one) {
            this.one = one;
        }

        public int get3() {
            return three;
        }

        public void set3(int three) {
            this.three = three;
        }

        public int get7() {
            return seven;
        }

        public void set7(int seven) {
            this.seven = seven;
        }
    }
}
