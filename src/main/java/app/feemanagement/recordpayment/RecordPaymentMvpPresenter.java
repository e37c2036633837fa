/*
 * Declares the calls a record-payment screen makes on its presenter. The view type is bounded to
 * RecordPaymentMvpView so the presenter can call back into that kind of screen.
 */
package app.feemanagement.recordpayment;

import co.valmera.app.data.model.payments.transactions.FeeTransaction;

import app.base.MvpPresenter;
import app.deeplink2.AppConstants.PaymentMode;

import java.util.Calendar;

/**
 * Presenter contract for recording a fee payment: holds the transaction, mode, receipt date and
 * remarks, then submits them.
 */
public interface RecordPaymentMvpPresenter<V extends RecordPaymentMvpView> extends MvpPresenter<V> {
    void setReceiptDate(Calendar calendar);

    void setFeeTransaction(FeeTransaction feeTransaction);

    void setPaymentMode(PaymentMode mode);

    /**
     * Pass -1 when there is no caretaker tutor; the implementation then sends null.
     */
    void recordPayment(int caretakerTutorId);

    FeeTransaction getFeeTransaction();

    PaymentMode getPaymentMode();

    Calendar getReceiptDate();

    /**
     * The only setter without a matching getter; the transaction, mode and receipt date can all be
     * read back.
     */
    void setRemarks(String str);
}
