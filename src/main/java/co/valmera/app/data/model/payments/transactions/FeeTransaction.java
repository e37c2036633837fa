/*
 * Carries one fee instalment from the fee-list reply, filled by Gson, and between screens as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so a new field must go into both at the same place. The three transient fields are skipped
 * by Gson, so they never come from or go to the reply. The tutor's two choices travel in the
 * Parcel, while selected does not and so comes back false after a round trip.
 */
package co.valmera.app.data.model.payments.transactions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One instalment of a student's fee record as the fee lists show it: the student, the record
 * (userFeeId), the amount, when it is due, and whether and how it was paid. sendSMS and
 * sendInvoice are the tutor's choices when recording a payment.
 */
public class FeeTransaction implements Parcelable {

    private int id;
    private int userFeeId;
    private int studentId;
    private String studentName;
    private String recordName;
    private double amount;
    private String dueDate;
    /**
     * Kept as the int the reply sends rather than a boolean; getIsPaid hands it on unchanged.
     */
    private int isPaid;
    private String paidOn;
    private String paymentMode;
    /**
     * Kept off the JSON by transient, yet written to the Parcel as an int, 1 for true and 0 for
     * false.
     */
    private transient boolean sendSMS;
    private transient boolean sendInvoice;
    /**
     * Neither in the JSON nor in the Parcel, so an item ticked here and passed to another screen
     * arrives unticked.
     */
    private transient boolean selected;

    public FeeTransaction() {
    }

    protected FeeTransaction(Parcel in) {
        id = in.readInt();
        userFeeId = in.readInt();
        studentId = in.readInt();
        studentName = in.readString();
        recordName = in.readString();
        amount = in.readDouble();
        dueDate = in.readString();
        isPaid = in.readInt();
        paidOn = in.readString();
        paymentMode = in.readString();
        // Any int other than 1 reads back as false, which matches the 1 or 0 written at the end of
        // writeToParcel; the two flags must keep this order.
        sendSMS = in.readInt() == 1;
        sendInvoice = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userFeeId);
        dest.writeInt(studentId);
        dest.writeString(studentName);
        dest.writeString(recordName);
        dest.writeDouble(amount);
        dest.writeString(dueDate);
        dest.writeInt(isPaid);
        dest.writeString(paidOn);
        dest.writeString(paymentMode);
        dest.writeInt(sendSMS ? 1 : 0);
        dest.writeInt(sendInvoice ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeeTransaction> CREATOR = new Creator<FeeTransaction>() {
        @Override
        public FeeTransaction createFromParcel(Parcel in) {
            return new FeeTransaction(in);
        }

        @Override
        public FeeTransaction[] newArray(int size) {
            return new FeeTransaction[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getUserFeeId() {
        return userFeeId;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getRecordName() {
        return recordName;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * yyyy-MM-dd
     */
    public String getDueDate() {
        return dueDate;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getPaidOn() {
        return paidOn;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public boolean getSendSMS() {
        return sendSMS;
    }

    public void setSendSMS(boolean sendSMS) {
        this.sendSMS = sendSMS;
    }

    public boolean getSendInvoice() {
        return sendInvoice;
    }

    public void setSendInvoice(boolean sendInvoice) {
        this.sendInvoice = sendInvoice;
    }

    /**
     * Ticked in the unpaid list (to pay or remind).
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
