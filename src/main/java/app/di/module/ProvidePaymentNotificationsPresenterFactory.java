/*
 * A Dagger factory linking PaymentNotificationsPresenter to its contract type through
 * ActivityModule.providePaymentNotificationsPresenter, which returns its argument as is. The view
 * type argument is PaymentNotificationsMvpView on both sides, so the factory changes only the
 * presenter's declared type.
 */
package app.di.module;

import feemanagement.settings.notifications.PaymentNotificationsMvpPresenter;
import feemanagement.settings.notifications.PaymentNotificationsMvpView;
import feemanagement.settings.notifications.PaymentNotificationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes PaymentNotificationsPresenter under its MvpPresenter interface type, so injection sites
 * depend only on the interface.
 */
public final class ProvidePaymentNotificationsPresenterFactory implements Factory<PaymentNotificationsMvpPresenter<PaymentNotificationsMvpView>> {
  /**
   * This is the module whose provide method get() calls. If it is null, get() throws a
   * NullPointerException before the null check on the result is reached.
   */
  public final ActivityModule module;

  /**
   * Whether this provider yields a new presenter on each call depends on how the
   * PaymentNotificationsPresenter binding is scoped; the factory adds no caching either way.
   */
  public final Provider<PaymentNotificationsPresenter<PaymentNotificationsMvpView>> presenterProvider;

  public ProvidePaymentNotificationsPresenterFactory(
      ActivityModule module,
      Provider<PaymentNotificationsPresenter<PaymentNotificationsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaymentNotificationsMvpPresenter<PaymentNotificationsMvpView> get() {
    // The provider is queried per call; a null result from the module stops injection with an
    // exception.
    return Preconditions.checkNotNull(
        module.providePaymentNotificationsPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentNotificationsMvpPresenter<PaymentNotificationsMvpView>> create(
      ActivityModule module,
      Provider<PaymentNotificationsPresenter<PaymentNotificationsMvpView>> presenterProvider) {
    return new ProvidePaymentNotificationsPresenterFactory(module, presenterProvider);
  }
}
