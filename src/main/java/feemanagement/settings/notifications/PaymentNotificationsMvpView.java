/*
 * View callback the presenter calls after an update request succeeds.
 */
package feemanagement.settings.notifications;

import app.base.MvpView;

public interface PaymentNotificationsMvpView extends MvpView {
    void onSettingsUpdated();
}
