/*
 * Dagger factory that builds an UnpaidPresenter. get pulls a data manager, a scheduler provider
 * and a composite disposable from their providers and constructs the presenter with them. It then
 * passes the presenter through the members injector before returning it. Each get call constructs
 * a new presenter, so any sharing depends on how the factory is bound. create is the static entry
 * that wires the four dependencies into a factory.
 */
package app.fee.unpaid.ui;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UnpaidPresenter_Factory<V extends UnpaidView> implements Factory<UnpaidPresenter<V>> {
  public final MembersInjector<UnpaidPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProviderProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public UnpaidPresenter_Factory(MembersInjector<UnpaidPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UnpaidPresenter<V> get() {
    // MembersInjectors.injectMembers applies the injector to the freshly built presenter and
    // returns that same instance.
    return MembersInjectors.injectMembers(membersInjector, new UnpaidPresenter<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends UnpaidView>  Factory<UnpaidPresenter<V>> create(MembersInjector<UnpaidPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UnpaidPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
  }
}
