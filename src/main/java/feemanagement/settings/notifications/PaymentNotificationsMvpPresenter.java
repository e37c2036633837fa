/*
 * Presenter contract for reading and saving fee notification settings for a caretaker tutor id.
 */
package feemanagement.settings.notifications;

import co.valmera.app.data.model.payments.settings.FeeSettings;

import app.base.MvpPresenter;

public interface PaymentNotificationsMvpPresenter<V extends PaymentNotificationsMvpView> extends MvpPresenter<V> {
    /**
     * PaymentNotificationsPresenter sends a caretakerTutorId of -1 as null and any other id
     * unchanged.
     */
    void updateFeeSettings(FeeSettings feeSettings, int caretakerTutorId);

    /**
     * The settings as saved, for the view's setFeeSettings.
     */
    void fetchFeeSettings(int caretakerTutorId);
}
