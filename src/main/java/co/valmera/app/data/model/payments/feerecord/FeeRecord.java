/*
 * Carries one fee record from the backend to the screens that use it, and between those screens as
 * a Parcel. The non-transient fields describe the record itself. The four transient local...
 * fields are skipped by Gson but still written to the Parcel, so a student selection survives
 * moving between screens without being sent to the backend. Instalments are FeeRecordInstalment
 * objects, parcelled as a typed list after the scalar fields.
 */
package co.valmera.app.data.model.payments.feerecord;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.StudentBaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A student's fee record: the structure it follows, the amount after the discount and what of it
 * is paid, the tax (type and rate), the joining date (yyyy-MM-dd) and the instalments. A record
 * being made (id 0) also holds the students it is for, as the student list chose them (the
 * local... fields, which the backend does not send).
 */
public class FeeRecord implements Parcelable {

    private int id;
    private String name;
    private int structureId;
    private String studentName;
    /**
     * discount, studentName and discountedAmountPaid have getters but no setters, so their values
     * come only from the backend or a Parcel.
     */
    private double discount;
    private double discountedAmount;
    private double discountedAmountPaid;
    /**
     * The backend calls this field gstinType. The default of -1 stays when a response leaves the
     * key out, because the no-argument constructor runs the field initializers.
     */
    @SerializedName("gstinType")
    private int gstType = -1;
    private int handlingFeePayerType;
    private String dateOfJoining;
    private int taxType;
    private double taxAmount;
    /**
     * Starts empty so a new record can take instalments without a null check; a response that
     * omits the key keeps this empty list.
     */
    private ArrayList<FeeRecordInstalment> instalments = new ArrayList<>();
    /**
     * transient keeps these lists out of JSON; they exist only on the device and in Parcels.
     */
    private transient ArrayList<StudentBaseModel> localSelectedStudents = new ArrayList<>();
    private transient ArrayList<StudentBaseModel> localDeselectedStudents = new ArrayList<>();
    private transient String localFilterString;
    private transient boolean localIsAllSelected;

    public FeeRecord() {
    }

    /**
     * Reads seventeen values in exactly the order writeToParcel writes them. A new field must be
     * added at the same position in both methods, or every later value shifts.
     */
    protected FeeRecord(Parcel in) {
        id = in.readInt();
        name = in.readString();
        structureId = in.readInt();
        studentName = in.readString();
        discount = in.readDouble();
        discountedAmount = in.readDouble();
        discountedAmountPaid = in.readDouble();
        gstType = in.readInt();
        handlingFeePayerType = in.readInt();
        dateOfJoining = in.readString();
        taxType = in.readInt();
        taxAmount = in.readDouble();
        // createTypedArrayList returns null when a null list was written. After a round trip these
        // lists can therefore be null, even though the fields start as empty lists.
        instalments = in.createTypedArrayList(FeeRecordInstalment.CREATOR);
        localSelectedStudents = in.createTypedArrayList(StudentBaseModel.CREATOR);
        localDeselectedStudents = in.createTypedArrayList(StudentBaseModel.CREATOR);
        localFilterString = in.readString();
        // The boolean travels as an int, 1 for true and 0 for false; only 1 reads back as true.
        localIsAllSelected = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(structureId);
        dest.writeString(studentName);
        dest.writeDouble(discount);
        dest.writeDouble(discountedAmount);
        dest.writeDouble(discountedAmountPaid);
        dest.writeInt(gstType);
        dest.writeInt(handlingFeePayerType);
        dest.writeString(dateOfJoining);
        dest.writeInt(taxType);
        dest.writeDouble(taxAmount);
        // A typed list writes each element through that element's own writeToParcel.
        // FeeRecordInstalment and StudentBaseModel must therefore keep their own read and write
        // orders matched as well.
        dest.writeTypedList(instalments);
        dest.writeTypedList(localSelectedStudents);
        dest.writeTypedList(localDeselectedStudents);
        dest.writeString(localFilterString);
        dest.writeInt(localIsAllSelected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeeRecord> CREATOR = new Creator<FeeRecord>() {
        @Override
        public FeeRecord createFromParcel(Parcel in) {
            return new FeeRecord(in);
        }

        @Override
        public FeeRecord[] newArray(int size) {
            return new FeeRecord[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStructureId() {
        return structureId;
    }

    public void setStructureId(int structureId) {
        this.structureId = structureId;
    }

    public String getStudentName() {
        return studentName;
    }

    public double getDiscount() {
        return discount;
    }

    public double getDiscountedAmount() {
        return discountedAmount;
    }

    public void setDiscountedAmount(double discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    public double getDiscountedAmountPaid() {
        return discountedAmountPaid;
    }

    /**
     * -1 when the record has no GST type.
     */
    public int getGstType() {
        return gstType;
    }

    public void setGstType(int gstType) {
        this.gstType = gstType;
    }

    public int getHandlingFeePayerType() {
        return handlingFeePayerType;
    }

    public void setHandlingFeePayerType(int handlingFeePayerType) {
        this.handlingFeePayerType = handlingFeePayerType;
    }

    public String getDateOfJoining() {
        return dateOfJoining;
    }

    public void setDateOfJoining(String dateOfJoining) {
        this.dateOfJoining = dateOfJoining;
    }

    /**
     * An AppConstants.TaxType value.
     */
    public int getTaxType() {
        return taxType;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    /**
     * The tax rate, in per cent.
     */
    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public ArrayList<FeeRecordInstalment> getInstalments() {
        return instalments;
    }

    public void setInstalments(ArrayList<FeeRecordInstalment> instalments) {
        this.instalments = instalments;
    }

    public ArrayList<StudentBaseModel> getLocalSelectedStudents() {
        return localSelectedStudents;
    }

    public void setLocalSelectedStudents(ArrayList<StudentBaseModel> localSelectedStudents) {
        this.localSelectedStudents = localSelectedStudents;
    }

    public ArrayList<StudentBaseModel> getLocalDeselectedStudents() {
        return localDeselectedStudents;
    }

    /**
     * The batch filter of the student list, as a JSON array of batch ids ("[1,2]"), or null.
     */
    public String getLocalFilterString() {
        return localFilterString;
    }

    public void setLocalFilterString(String localFilterString) {
        this.localFilterString = localFilterString;
    }

    /**
     * There is no setter, so only the Parcel constructor sets this value; a FeeRecord built with
     * the no-argument constructor always returns false.
     */
    public boolean getLocalIsAllSelected() {
        return localIsAllSelected;
    }
}
