/*
 * Builds OverviewPresenterImpl instances for dependency injection from providers for the data
 * manager, the scheduler provider and the CompositeDisposable, plus a MembersInjector that runs on
 * each presenter after it is constructed.
 */
package app.ui.tutor.batchdetails.overview.presenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OverviewPresenterImpl_Factory<V extends OverviewView> implements Factory<OverviewPresenterImpl<V>> {
  public final MembersInjector<OverviewPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public OverviewPresenterImpl_Factory(
      MembersInjector<OverviewPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OverviewPresenterImpl<V> get() {
    // Every get() makes a new presenter from the three providers' current values, then runs the
    // members injector on it before returning, so any injected fields are set by the time the
    // caller receives it.
    OverviewPresenterImpl<V> presenter =
        new OverviewPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Only wraps the four arguments in a new factory; the caller fixes the view type V.
   */
  public static <V extends OverviewView> Factory<OverviewPresenterImpl<V>> create(
      MembersInjector<OverviewPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new OverviewPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
