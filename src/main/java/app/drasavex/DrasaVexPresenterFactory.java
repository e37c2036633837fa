/*
 * Dagger factory that builds a new presenter on every get(). It reads the data manager, the
 * scheduler provider and the composite disposable from their providers and passes them to the
 * constructor. It then runs the members injector on the new object before returning it.
 */
package app.drasavex;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DrasaVexPresenterFactory<V extends DrasaVexView> implements Factory<DrasaVexPresenter<V>> {
  public final MembersInjector<DrasaVexPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public DrasaVexPresenterFactory(
      MembersInjector<DrasaVexPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DrasaVexPresenter<V> get() {
    // The constructor runs first and member injection second, so injected fields are set only
    // after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DrasaVexPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that stores the four arguments and calls no provider until get() runs.
   */
  public static <V extends DrasaVexView> Factory<DrasaVexPresenter<V>> create(
      MembersInjector<DrasaVexPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DrasaVexPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
