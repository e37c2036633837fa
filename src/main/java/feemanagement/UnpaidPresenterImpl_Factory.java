/*
 * Dagger factory that builds an UnpaidPresenterImpl from the data manager, scheduler and
 * disposable providers, then runs its members injector on the instance. Each get call creates a
 * new presenter and queries every provider again.
 */
package feemanagement;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UnpaidPresenterImpl_Factory<V extends UnpaidView> implements Factory<UnpaidPresenterImpl<V>> {
  public final MembersInjector<UnpaidPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  /**
   * Supplies the SchedulerProvider that becomes the constructor's second argument.
   */
  public final Provider<SchedulerProvider> utilsProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public UnpaidPresenterImpl_Factory(MembersInjector<UnpaidPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.utilsProvider = utilsProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UnpaidPresenterImpl<V> get() {
    // Arguments follow the @Inject constructor's order. injectMembers fills injected fields and
    // returns the same instance.
    return MembersInjectors.injectMembers(membersInjector, new UnpaidPresenterImpl<V>(dataManagerProvider.get(), utilsProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Only stores the collaborators; no presenter is built until get is called.
   */
  public static <V extends UnpaidView> Factory<UnpaidPresenterImpl<V>> create(MembersInjector<UnpaidPresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> utilsProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UnpaidPresenterImpl_Factory<V>(membersInjector, dataManagerProvider, utilsProvider, compositeDisposableProvider);
  }
}
