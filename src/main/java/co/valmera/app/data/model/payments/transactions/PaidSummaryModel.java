/*
 * Gson fills both fields from keys of the same names; with a key absent, the total stays 0.0 and
 * the count 0.
 */
package co.valmera.app.data.model.payments.transactions;

/**
 * The paid fees of the list's filter: their total and how many students they are of.
 */
public class PaidSummaryModel {

    private double totalAmount;
    private int studentsCount;

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getStudentsCount() {
        return studentsCount;
    }
}
