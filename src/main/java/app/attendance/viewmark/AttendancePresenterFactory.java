/*
 * Dagger factory that builds a new attendance presenter on each get call. It pulls a data manager,
 * a scheduler provider and a disposable container from its three providers and passes them to the
 * constructor. It then runs the members injector on the new instance before returning it.
 */
package app.attendance.viewmark;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AttendancePresenterFactory<V extends AttendanceView> implements Factory<AttendancePresenterImpl<V>> {
  public final MembersInjector<AttendancePresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public AttendancePresenterFactory(
      MembersInjector<AttendancePresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AttendancePresenterImpl<V> get() {
    // Each get draws from all three providers again, so whether presenters share a data manager or
    // disposable container depends on how those providers are scoped.
    AttendancePresenterImpl<V> presenter =
        new AttendancePresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Field injection runs only after the constructor has completed, so injected members are not
    // yet set while the constructor runs.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static <V extends AttendanceView> Factory<AttendancePresenterImpl<V>> create(
      MembersInjector<AttendancePresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AttendancePresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
