/*
 * Contract the pay-fee screen uses to register a fee payment, hold a handling-fee rate, and read
 * the payment id, token and student id.
 */
package app.payfee;

import app.base.MvpPresenter;

import java.util.ArrayList;

public interface PayFeeMvpPresenter<V extends PayFeeMvpView> extends MvpPresenter<V> {
    void registerPayment(long amount, long handlingFee, Integer referenceId, String conversationId, ArrayList<Integer> installmentList);

    float getHandlingFeeRate();

    String getPaymentId();

    String getPaymentToken();

    void setHandlingFeeRate(float fee);

    Integer getStudentId();
}
