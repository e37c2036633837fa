/*
 * Callbacks the presenter uses to refresh the transaction list and to show the student's fee
 * summary.
 */
package app.feemanagement.paymentdetails;

import co.valmera.app.data.model.payments.studentpayments.StudentSummary;

import app.base.MvpView;

public interface StudentPaymentDetailsView extends MvpView {

    void updateTransactions();

    void showSummary(StudentSummary studentPaymentSummary);
}
