/*
 * Builds SmsRechargePresenterImpl instances for Dagger. Each get call takes a data component, a
 * scheduler source and a CompositeDisposable from its three providers and passes them to the
 * presenter's constructor. It then runs the members injector over the new object, so any field
 * injection happens after construction. The static create method only wraps the constructor:
 * callers wire the providers once and call get whenever they need a presenter.
 */
package app.factory.smsrecharge;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SmsRechargePresenterFactory<V extends SmsRechargeView> implements Factory<SmsRechargePresenterImpl<V>> {
  public final MembersInjector<SmsRechargePresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public SmsRechargePresenterFactory(MembersInjector<SmsRechargePresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SmsRechargePresenterImpl<V> get() {
    // The providers are queried in argument order on every call, so each presenter receives
    // whatever those providers hand out at that moment.
    SmsRechargePresenterImpl<V> presenter = new SmsRechargePresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
    // Dagger's MembersInjectors helper applies the injector to the finished instance; the
    // presenter is returned only after that step.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static <V extends SmsRechargeView> Factory<SmsRechargePresenterImpl<V>> create(
      MembersInjector<SmsRechargePresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SmsRechargePresenterFactory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
