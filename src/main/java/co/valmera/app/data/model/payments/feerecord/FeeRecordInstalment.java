/*
 * Holds one instalment of a fee record and parcels it, with FeeRecord writing a list of these
 * inside its own Parcel. Amount, due date, remarks and the active flag can be changed. id, the
 * paid flag and the receipt URL are read-only and come only from the backend or a Parcel.
 */
package co.valmera.app.data.model.payments.feerecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One instalment of a fee record: its amount after the discount, due date (yyyy-MM-dd), remarks,
 * and, once paid, the receipt. An id of 0 marks an instalment not saved yet.
 */
public class FeeRecordInstalment implements Parcelable {

    private int id;
    /**
     * Stored under the JSON key instalmentAmount, so renaming the field does not change what the
     * backend sees.
     */
    @SerializedName("instalmentAmount")
    private double discountedAmount;
    private String dueDate;
    private String remarks;
    /**
     * Defaults to 1, so a new instalment, or one from a response that leaves the key out, counts
     * as active. Both flags are ints rather than booleans and travel through the Parcel as ints.
     */
    private int isActive = 1;
    private int isPaid;
    private String receiptUrl;

    public FeeRecordInstalment() {
    }

    /**
     * Field order must match writeToParcel exactly, because a Parcel is read by position, not by
     * name.
     */
    protected FeeRecordInstalment(Parcel in) {
        id = in.readInt();
        discountedAmount = in.readDouble();
        dueDate = in.readString();
        remarks = in.readString();
        isActive = in.readInt();
        isPaid = in.readInt();
        receiptUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeDouble(discountedAmount);
        dest.writeString(dueDate);
        dest.writeString(remarks);
        dest.writeInt(isActive);
        dest.writeInt(isPaid);
        dest.writeString(receiptUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeeRecordInstalment> CREATOR = new Creator<FeeRecordInstalment>() {
        @Override
        public FeeRecordInstalment createFromParcel(Parcel in) {
            return new FeeRecordInstalment(in);
        }

        @Override
        public FeeRecordInstalment[] newArray(int size) {
            return new FeeRecordInstalment[size];
        }
    };

    public int getId() {
        return id;
    }

    public double getDiscountedAmount() {
        return discountedAmount;
    }

    public void setDiscountedAmount(double discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }
}
