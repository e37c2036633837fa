/*
 * Implements Dagger's MembersInjector for the payment notifications activity, setting its
 * presenter field from a stored provider whenever injectMembers is called on an existing instance.
 */
package feemanagement.settings.notifications;

import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentNotificationsActivityMembersInjector
    implements MembersInjector<PaymentNotificationsActivity> {
  public final Provider<PaymentNotificationsMvpPresenter<PaymentNotificationsMvpView>>
      presenterProvider;

  public PaymentNotificationsActivityMembersInjector(
      Provider<PaymentNotificationsMvpPresenter<PaymentNotificationsMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentNotificationsActivity> create(
      Provider<PaymentNotificationsMvpPresenter<PaymentNotificationsMvpView>> presenterProvider) {
    return new PaymentNotificationsActivityMembersInjector(presenterProvider);
  }

  /**
   * A null activity raises NullPointerException before the provider is touched. The provider is
   * queried on every call, so its scoping decides whether repeated injections share a presenter.
   */
  @Override
  public void injectMembers(PaymentNotificationsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
