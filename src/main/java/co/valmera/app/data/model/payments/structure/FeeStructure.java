/*
 * Holds one fee structure and parcels it between screens, together with its StructureInstalment
 * list and the BatchBaseModel list of batches. Scalar fields go first and the two typed lists
 * last, in the same order in both Parcel methods.
 */
package co.valmera.app.data.model.payments.structure;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.BatchBaseModel;

import java.util.ArrayList;

/**
 * A fee structure (template): its name, total amount, tax type, instalments, and the batches
 * whose new students get it automatically when autoStructure is YES.
 */
public class FeeStructure implements Parcelable {

    private int id;
    private String name;
    private double amount;
    private int taxType;
    /**
     * taxAmount and paymentType have no setters, so their values come only from the backend or a
     * Parcel.
     */
    private double taxAmount;
    private int autoStructure;
    /**
     * An Integer, so a structure without a payment type keeps null. writeValue and readValue carry
     * that null through the Parcel, which writeInt could not do.
     */
    private Integer paymentType;
    /**
     * Starts empty so instalments can be added to a new structure at once. batchIds starts null
     * until a response or Parcel fills it.
     */
    private ArrayList<StructureInstalment> instalments = new ArrayList<>();
    private ArrayList<BatchBaseModel> batchIds;

    public FeeStructure() {
    }

    /**
     * Reads in the order writeToParcel writes. Each typed list is rebuilt with its element type's
     * CREATOR, and a list written as null comes back null.
     */
    protected FeeStructure(Parcel in) {
        id = in.readInt();
        name = in.readString();
        amount = in.readDouble();
        taxType = in.readInt();
        taxAmount = in.readDouble();
        autoStructure = in.readInt();
        paymentType = (Integer) in.readValue(Integer.class.getClassLoader());
        instalments = in.createTypedArrayList(StructureInstalment.CREATOR);
        batchIds = in.createTypedArrayList(BatchBaseModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeDouble(amount);
        dest.writeInt(taxType);
        dest.writeDouble(taxAmount);
        dest.writeInt(autoStructure);
        dest.writeValue(paymentType);
        dest.writeTypedList(instalments);
        dest.writeTypedList(batchIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeeStructure> CREATOR = new Creator<FeeStructure>() {
        @Override
        public FeeStructure createFromParcel(Parcel in) {
            return new FeeStructure(in);
        }

        @Override
        public FeeStructure[] newArray(int size) {
            return new FeeStructure[size];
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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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
     * The tutor's tax rate, in per cent (sent by the backend).
     */
    public double getTaxAmount() {
        return taxAmount;
    }

    public int getAutoStructure() {
        return autoStructure;
    }

    public void setAutoStructure(int autoStructure) {
        this.autoStructure = autoStructure;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public ArrayList<StructureInstalment> getInstalments() {
        return instalments;
    }

    public ArrayList<BatchBaseModel> getBatchIds() {
        return batchIds;
    }

    /**
     * Returns the name, so any view or adapter that shows objects through toString lists
     * structures by name.
     */
    @Override
    public String toString() {
        return name;
    }
}
