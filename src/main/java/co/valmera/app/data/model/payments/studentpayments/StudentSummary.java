/*
 * Holds one student's fee totals exactly as Gson fills them from the reply; nothing sets the
 * fields in code, so each stays 0.0 when its key is absent.
 */
package co.valmera.app.data.model.payments.studentpayments;

/**
 * What one student owes and has paid, over all their fee records.
 */
public class StudentSummary {

    private double totalAmount;
    private double paidAmount;
    private double dueAmount;

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    /**
     * The unpaid amount that is due by today.
     */
    public double getDueAmount() {
        return dueAmount;
    }
}
