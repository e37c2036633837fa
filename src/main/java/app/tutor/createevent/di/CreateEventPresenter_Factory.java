/*
 * Builds create-event presenters for dependency injection. Each get call asks the three providers
 * for a data component, a scheduler provider and a composite disposable, constructs a new
 * presenter from them, and runs the members injector on it before returning it. Nothing is cached,
 * so every call returns a separate presenter, and each provider is asked once per call.
 */
package app.tutor.createevent.di;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateEventPresenter_Factory<V extends CreateEventMvpView>
    implements Factory<CreateEventPresenter<V>> {
  /**
   * Applied after construction to fill any injected fields of the new presenter.
   */
  public final MembersInjector<CreateEventPresenter<V>> membersInjector;

  /**
   * It supplies the AppComponent that the presenter's constructor takes as its first argument.
   */
  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateEventPresenter_Factory(
      MembersInjector<CreateEventPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreateEventPresenter<V> get() {
    // The constructor runs first and the injector second, so fields set by injection are not yet
    // filled while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateEventPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * A static entry point that only wraps the four arguments in a new factory.
   */
  public static <V extends CreateEventMvpView> Factory<CreateEventPresenter<V>> create(
      MembersInjector<CreateEventPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateEventPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
