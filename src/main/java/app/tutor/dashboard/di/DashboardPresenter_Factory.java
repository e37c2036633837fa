/*
 * Builds dashboard presenters for dependency injection. Each get call asks the three providers for
 * a data component, a scheduler provider and a composite disposable, constructs a new presenter
 * from them, and runs the members injector on it before returning it. Nothing is cached, so every
 * call returns a separate presenter, and each provider is asked once per call.
 */
package app.tutor.dashboard.di;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DashboardPresenter_Factory<V extends DashboardMvpView>
    implements Factory<DashboardPresenter<V>> {
  /**
   * Applied after construction to fill any injected fields of the new presenter.
   */
  public final MembersInjector<DashboardPresenter<V>> membersInjector;

  /**
   * It supplies the AppComponent that the presenter's constructor takes as its first argument.
   */
  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public DashboardPresenter_Factory(
      MembersInjector<DashboardPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DashboardPresenter<V> get() {
    // The constructor runs first and the injector second, so fields set by injection are not yet
    // filled while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DashboardPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * A static entry point that only wraps the four arguments in a new factory.
   */
  public static <V extends DashboardMvpView> Factory<DashboardPresenter<V>> create(
      MembersInjector<DashboardPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DashboardPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
