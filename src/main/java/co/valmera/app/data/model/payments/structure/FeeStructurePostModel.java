/*
 * Maps the response's data object onto one FeeStructure; getFeeStructure() returns null if it was
 * absent.
 */
package co.valmera.app.data.model.payments.structure;

import com.google.gson.annotations.SerializedName;

/**
 * A fee structure just created, with the id the backend gave it.
 */
public class FeeStructurePostModel {

    @SerializedName("data")
    private FeeStructure feeStructure;

    public FeeStructure getFeeStructure() {
        return feeStructure;
    }
}
