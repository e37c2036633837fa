package app.ui.student.dashboard;

import app.data.repository.AppComponent;
import app.android.core.deeplink2.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import javax.inject.Provider;

/**
 * Creates a new dashboard presenter per get(), with constructor injection first and member
 * injection after.
 */
public final class StudentDashboardPresenterImpl_Factory<V extends StudentDashboardView> implements b_2<StudentDashboardPresenterImpl<V>> {
  public final MembersInjector<StudentDashboardPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<j.c.b.a_2> compositeDisposableProvider;

  public StudentDashboardPresenterImpl_Factory(
      MembersInjector<StudentDashboardPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<j.c.b.a_2> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public StudentDashboardPresenterImpl<V> get() {
    StudentDashboardPresenterImpl<V> presenter = new StudentDashboardPresenterImpl<>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Member injection runs after construction, so the constructor cannot use injected fields.
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  public static <V extends StudentDashboardView> b_2<StudentDashboardPresenterImpl<V>> create(
      MembersInjector<StudentDashboardPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<j.c.b.a_2> compositeDisposableProvider){
        return new StudentDashboardPresenterImpl_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
