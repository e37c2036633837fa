/*
 * Outcomes of a payment registration, reported back to the pay-fee screen.
 */
package app.payfee;

import app.base.MvpView;

public interface PayFeeMvpView extends MvpView {
    void showPaymentSuccess();

    void showPaymentError();

}
