/*
 * Implements Dagger's Factory for the payment notifications presenter. It holds a members injector
 * and three providers, and get combines them into a fresh presenter.
 */
package feemanagement.settings.notifications;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PaymentNotificationsPresenter_Factory<V extends PaymentNotificationsMvpView>
    implements Factory<PaymentNotificationsPresenter<V>> {
  public final MembersInjector<PaymentNotificationsPresenter<V>> injector;
  public final Provider<AppComponent> dataManagerProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public PaymentNotificationsPresenter_Factory(
      MembersInjector<PaymentNotificationsPresenter<V>> injector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.injector = injector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Every call constructs a new presenter from freshly provided values and then runs the members
   * injector on it. Sharing one instance is left to the component that uses this factory.
   */
  @Override
  public PaymentNotificationsPresenter<V> get() {
    PaymentNotificationsPresenter<V> presenter =
        new PaymentNotificationsPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    MembersInjectors.injectMembers(injector, presenter);
    return presenter;
  }

  /**
   * Only stores its arguments, so no provider is queried until get runs.
   */
  public static <V extends PaymentNotificationsMvpView> Factory<PaymentNotificationsPresenter<V>>
      create(
          MembersInjector<PaymentNotificationsPresenter<V>> injector,
          Provider<AppComponent> dataManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PaymentNotificationsPresenter_Factory<V>(
        injector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
