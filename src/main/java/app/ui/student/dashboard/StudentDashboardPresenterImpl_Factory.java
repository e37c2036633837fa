/*
 * Supplies dashboard presenters to the dependency graph. The constructor only stores the members
 * injector and three providers. Each get() pulls a data manager, scheduler provider and disposable
 * set, builds a new presenter and applies member injection to it before returning it. The static
 * create method returns the same kind of factory through the Factory interface.
 */
package app.ui.student.dashboard;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudentDashboardPresenterImpl_Factory<V extends StudentDashboardView> implements Factory<StudentDashboardPresenterImpl<V>> {
  public final MembersInjector<StudentDashboardPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public StudentDashboardPresenterImpl_Factory(
      MembersInjector<StudentDashboardPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public StudentDashboardPresenterImpl<V> get() {
    // Provider values are fetched at build time, so each presenter receives whatever the providers
    // hand out at that moment.
    StudentDashboardPresenterImpl<V> presenter = new StudentDashboardPresenterImpl<>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Runs after construction because member injection works on an existing object.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static <V extends StudentDashboardView> Factory<StudentDashboardPresenterImpl<V>> create(
      MembersInjector<StudentDashboardPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider){
        return new StudentDashboardPresenterImpl_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
