/*
 * Holds the fee payment being recorded: its transaction, receipt date, remarks and mode. It sends
 * these as one JSON request. The screen fills the fields through the setters and then calls
 * recordPayment. That call shows a progress dialog, runs the request on the io scheduler and
 * delivers the outcome on the ui scheduler. On success the view is told whether SMS and invoice
 * were requested. On failure the caretaker id is kept in a Bundle, so onRetry can repeat the same
 * call.
 */
package app.feemanagement.recordpayment;

import android.os.Bundle;

import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants.PaymentMode;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.JsonObject;

import java.util.Calendar;

import javax.inject.Inject;

public class RecordPaymentPresenter<V extends RecordPaymentMvpView> extends BasePresenter<V> implements RecordPaymentMvpPresenter<V> {
    public FeeTransaction feeTransaction;
    public Calendar receiptDate;
    public String remarks;
    public PaymentMode paymentMode;

    @Inject
    public RecordPaymentPresenter(AppComponent mAppDataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(mAppDataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public PaymentMode getPaymentMode() {
        return this.paymentMode;
    }

    @Override
    public void setFeeTransaction(FeeTransaction feeTransaction) {
        this.feeTransaction = feeTransaction;
    }

    @Override
    public void setReceiptDate(Calendar receiptDate) {
        this.receiptDate = receiptDate;
    }

    @Override
    public FeeTransaction getFeeTransaction() {
        return this.feeTransaction;
    }

    /**
     * feeTransaction, paymentMode and receiptDate are each dereferenced, so all three must be set
     * first. A null remarks value is stored by Gson as a JSON null.
     */
    public final JsonObject buildPaymentParams() {
        JsonObject params = new JsonObject();

        params.addProperty("instalmentId", feeTransaction.getId());
        params.addProperty("recordId", feeTransaction.getUserFeeId());
        params.addProperty("paymentMode", paymentMode.getValue());
        // Sends only the date part in yyyy-MM-dd form, so the time of day in the Calendar is
        // dropped.
        params.addProperty("receiptDate", DateUtils.formatDate(receiptDate.getTime(), "yyyy-MM-dd"));
        params.addProperty("remarks", remarks);
        // Flags go out as integers. For example, sendSMS true and sendInvoice false give sendSMS 1
        // and sendInvoice 0.
        params.addProperty("sendSMS", feeTransaction.getSendSMS() ? 1 : 0);
        params.addProperty("sendInvoice", feeTransaction.getSendInvoice() ? 1 : 0);
        return params;
    }

    @Override
    public Calendar getReceiptDate() {
        return this.receiptDate;
    }

    /**
     * The parameters are built when the call is made, so a retry sends the presenter's current
     * fields, not a copy taken earlier.
     */
    @Override
    public void recordPayment(int caretakerTutorId) {
        getMvpView().showProgressDialog();

        // -1 means no caretaker tutor is sent
        getCompositeDisposable().add(getDataManager().recordFeePayment(getDataManager().getAuthToken(), buildPaymentParams(), caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The response can arrive after the screen has detached; returning here avoids
                    // calling a view that is no longer there.
                    if (!isViewAttached()) return;
                    // Runs on success and on failure alike, before the outcome is reported.
                    getMvpView().onStopView();
                    getMvpView().showPaymentResult(feeTransaction.getSendSMS(), feeTransaction.getSendInvoice());
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();

                    Bundle bundle = new Bundle();
                    // Stores the raw id, including -1, so onRetry passes the same value back and
                    // the -1-to-null mapping is applied again.
                    bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);

                    // Expects the error to be a RetrofitException. The tag must match the case
                    // that onRetry switches on.
                    handleError((RetrofitException) throwable, bundle, "Record_Payment_API");
                }));
    }

    @Override
    public void setPaymentMode(PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
    }

    @Override
    public void onRetry(Bundle params, String tag) {
        // Only the record-payment tag triggers a retry; any other tag is ignored.
        switch (tag) {
            case "Record_Payment_API":
                recordPayment(params.getInt("CARETAKER_TUTOR_ID"));
                break;
        }
    }
}
