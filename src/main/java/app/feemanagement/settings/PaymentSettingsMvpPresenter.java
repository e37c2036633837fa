/*
 * Exposes the tutor id and the premium flag that a payment settings screen reads, with the view
 * typed as the base MvpView.
 */
package app.feemanagement.settings;

import app.base.MvpPresenter;
import app.base.MvpView;

public interface PaymentSettingsMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    /**
     * Returns -1 when the user is not a tutor.
     */
    int getTutorId();

    boolean isPremium();
}
