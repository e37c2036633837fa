/*
 * Registers fee payments for the pay-fee screen and holds a handling-fee rate that the screen
 * sets. registerPayment sends the amount, fee, installment ids and transaction id under the
 * student reference, then reports success or error to the view. On failure the arguments go into a
 * Bundle so onRetry can rebuild the call. Payment id, token and student id are read from the data
 * manager on each call.
 */
package app.payfee;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class PayFeePresenter<V extends PayFeeMvpView> extends BasePresenter<V> implements PayFeeMvpPresenter<V> {
    /**
     * Starts at -1 and changes only through setHandlingFeeRate; getHandlingFeeRate returns it
     * unchanged.
     */
    public float handlingFeeRate;

    @Inject
    public PayFeePresenter(AppComponent dataManager,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        handlingFeeRate = -1f;
    }

    @Override
    public float getHandlingFeeRate() {
        return handlingFeeRate;
    }

    @Override
    public String getPaymentId() {
        return getDataManager().getPaymentId();
    }

    @Override
    public void registerPayment(long amount, long handlingFee, Integer referenceId, String conversationId, ArrayList<Integer> installmentList) {
        getMvpView().showProgressDialog();
        // The reference id is passed as its own argument, and the body comes from
        // buildPaymentRequest.
        getCompositeDisposable().add(getDataManager().payStudentFees(getDataManager().getAuthToken(),
                referenceId, buildPaymentRequest(amount, handlingFee, conversationId, installmentList))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponse -> {
                    if (!isViewAttached())
                        return;

                    getMvpView().onStopView();
                    getMvpView().showPaymentSuccess();
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    // The error is shown before the progress view stops and before the retry
                    // bundle is saved.
                    getMvpView().showPaymentError();
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putLong("param_amout", amount);
                    bundle.putLong("param_handling_fee", handlingFee);
                    // -1 stands for a missing student id
                    bundle.putInt("param_student_id", referenceId == null ? -1 : referenceId);
                    bundle.putString("param_payment_id", conversationId);
                    bundle.putIntegerArrayList("PARAM_INSTALLMENT_LIST", installmentList);
                    handleError((RetrofitException) throwable, bundle, "REGISTER_PAYMENT_API");

                }));
    }

    @Override
    public void onRetry(Bundle bundle, String apiId) {
        if (apiId.equals("REGISTER_PAYMENT_API")) {
            long amount = bundle.getLong("param_amout");
            long fee = bundle.getLong("param_handling_fee");
            // -1 restores null, reversing the mapping in registerPayment, so a real id of -1 would
            // also come back as null. A null apiId throws at equals, and any id other than
            // REGISTER_PAYMENT_API is ignored.
            int i = bundle.getInt("param_student_id");
            String conversationId = bundle.getString("param_payment_id");
            ArrayList<Integer> installmentList = bundle.getIntegerArrayList("PARAM_INSTALLMENT_LIST");
            registerPayment(
                    amount,
                    fee,
                    i == -1 ? null : i,
                    conversationId,
                    installmentList);

        }
    }

    @Override
    public String getPaymentToken() {
        return getDataManager().getPaymentToken();
    }

    @Override
    public Integer getStudentId() {
        // getCartCount is read as the id and -1 yields null: 57 returns 57, and -1 returns null.
        // The data manager is queried twice.
        return getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount();
    }

    /**
     * installmentList must not be null because the loop walks it directly. Example: amount 500,
     * fee 10, list [3, 4] and id t give
     * {"amount":500,"handlingFee":10,"instalments":[3,4],"paymentTransactionId":"t"}.
     */
    public final JsonObject buildPaymentRequest(long amount, long fee, String conversationId, ArrayList<Integer> installmentList) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("amount", amount);
        jsonObject.addProperty("handlingFee", fee);
        JsonArray installments = new JsonArray();
        for (Integer i : installmentList) {
            installments.add(i);
        }
        jsonObject.add("instalments", installments);
        jsonObject.addProperty("paymentTransactionId", conversationId);
        return jsonObject;
    }

    @Override
    public void setHandlingFeeRate(float fee) {
        this.handlingFeeRate = fee;
    }
}
