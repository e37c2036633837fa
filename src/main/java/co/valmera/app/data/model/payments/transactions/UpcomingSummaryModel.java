/*
 * Filled by Gson from keys named as the fields; with a key missing, the total reads 0.0 and the
 * count 0.
 */
package co.valmera.app.data.model.payments.transactions;

/**
 * The upcoming (due after today) fees of the list's filter: their total and how many students they are of.
 */
public class UpcomingSummaryModel {

    private double totalAmount;
    private int studentsCount;

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getStudentsCount() {
        return studentsCount;
    }
}
