/*
 * Declares what the payment-details screen asks of its presenter: loading the summary and
 * transactions, sending reminders, holding the current student and exposing the loaded transaction
 * list plus two date helpers.
 */
package app.feemanagement.paymentdetails;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;

import app.base.MvpPresenter;

import java.util.ArrayList;

public interface PaymentDetailsPresenter<V extends StudentPaymentDetailsView> extends MvpPresenter<V> {
    void fetchSummary(int caretakerTutorId);

    void fetchTransactions(String type, int caretakerTutorId);

    /**
     * In StudentPaymentDetailsPresenter this stays null until a transaction fetch succeeds.
     */
    ArrayList<FeeTransaction> getTransactions();

    /**
     * Both format strings are passed straight to DateUtils.formatDate.
     */
    String formatDate(String dueDate, String sourceFormat, String targetFormat);

    boolean isDateBeforeToday(String transactionDate, String dayMonthYearFormat);

    StudentBaseModel getStudent();

    void setStudent(StudentBaseModel student);

    void sendReminder(FeeTransaction transaction, int caretakerTutorId);

    boolean isPremium();
}
