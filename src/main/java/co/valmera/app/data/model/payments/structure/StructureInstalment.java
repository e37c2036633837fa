/*
 * Holds one instalment template of a fee structure and parcels its three fields inside
 * FeeStructure's typed list. The Java names differ from the JSON keys through SerializedName, so
 * renaming a field leaves the JSON format unchanged.
 */
package co.valmera.app.data.model.payments.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One instalment of a fee structure: its amount, and when it falls due, as a number of days after
 * a student's joining date (trigger) and as the date that gives for a student joining on the day
 * the structure was edited (triggerValue, yyyy-MM-dd).
 */
public class StructureInstalment implements Parcelable {

    @SerializedName("instalmentAmount")
    private double amount;
    /**
     * Stored under the key triggerDate although it holds a day count, not a date. For example, 30
     * means the instalment is due thirty days after the student's joining date.
     */
    @SerializedName("triggerDate")
    private int trigger;
    /**
     * Stored under triggerDateValue as a plain string that this class never parses. setTrigger
     * leaves it unchanged, so the two values stay in step only if the caller sets both.
     */
    @SerializedName("triggerDateValue")
    private String triggerValue;

    public StructureInstalment() {
    }

    protected StructureInstalment(Parcel in) {
        amount = in.readDouble();
        trigger = in.readInt();
        triggerValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(amount);
        dest.writeInt(trigger);
        dest.writeString(triggerValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StructureInstalment> CREATOR = new Creator<StructureInstalment>() {
        @Override
        public StructureInstalment createFromParcel(Parcel in) {
            return new StructureInstalment(in);
        }

        @Override
        public StructureInstalment[] newArray(int size) {
            return new StructureInstalment[size];
        }
    };

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getTrigger() {
        return trigger;
    }

    public void setTrigger(int trigger) {
        this.trigger = trigger;
    }

    public String getTriggerValue() {
        return triggerValue;
    }

    public void setTriggerValue(String triggerValue) {
        this.triggerValue = triggerValue;
    }
}
