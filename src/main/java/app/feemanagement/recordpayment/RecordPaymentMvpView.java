/*
 * View contract for the record-payment screen, adding a callback that reports the payment result.
 */
package app.feemanagement.recordpayment;

import app.base.MvpView;

public interface RecordPaymentMvpView extends MvpView {

    void showPaymentResult(boolean sendSMS, boolean sendInvoice);
}
