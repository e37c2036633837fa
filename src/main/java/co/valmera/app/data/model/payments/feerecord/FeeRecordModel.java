/*
 * Maps the response's data object onto a single FeeRecord; getFeeRecord() returns null if it was
 * absent.
 */
package co.valmera.app.data.model.payments.feerecord;

import com.google.gson.annotations.SerializedName;

/**
 * One fee record, with its instalments.
 */
public class FeeRecordModel {

    @SerializedName("data")
    private FeeRecord feeRecord;

    public FeeRecord getFeeRecord() {
        return feeRecord;
    }
}
