/*
 * Dagger factory that builds a PaidPresenter on each get call. It takes one value from each of its
 * three providers for the constructor, then hands the new presenter to the members injector for
 * field injection. The static create method builds the factory from those four dependencies.
 */
package feepaid.ui;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PaidPresenterFactory<V extends PaidViewContract> implements Factory<PaidPresenter<V>> {
  public final MembersInjector<PaidPresenter<V>> injector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public PaidPresenterFactory(MembersInjector<PaidPresenter<V>> injector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.injector = injector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PaidPresenter<V> get() {
    MembersInjector<PaidPresenter<V>> injector = this.injector;
    // Every get asks each provider again and builds a new presenter; whether the dependencies are
    // shared depends on the providers' scopes.
    PaidPresenter<V> presenter = new PaidPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Members are injected after construction, so the constructor cannot rely on any injected
    // fields.
    MembersInjectors.injectMembers(injector, presenter);
    return presenter;
  }

  public static <V extends PaidViewContract> Factory<PaidPresenter<V>> create(
      MembersInjector<PaidPresenter<V>> injector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PaidPresenterFactory<V>(injector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
