/*
 * Wraps the reply's "data" object so the totals come out through getStudentPaymentSummary, which
 * returns null when the reply has no data key.
 */
package co.valmera.app.data.model.payments.studentpayments;

import com.google.gson.annotations.SerializedName;

/**
 * One student's fee summary.
 */
public class StudentSummaryModel {

    @SerializedName("data")
    private StudentSummary studentPaymentSummary;

    public StudentSummary getStudentPaymentSummary() {
        return studentPaymentSummary;
    }
}
