package app.attendance.viewmark;

import app.data.repository.AppComponent;

import app.deeplink2.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Creates attendance presenters by building one from the three providers and then running the
 * members injector on it.
 */
public final class AttendancePresenterFactory<V extends AttendanceView> implements b_2<AttendancePresenterImpl<V>> {
  public final MembersInjector<AttendancePresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> eventBusProvider;

  public AttendancePresenterFactory(
      MembersInjector<AttendancePresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AttendancePresenterImpl<V> get() {
    AttendancePresenterImpl<V> presenter =
        new AttendancePresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), eventBusProvider.get());
    // Member injection runs after construction, so injected fields are unset inside the
    // constructor.
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static <V extends AttendanceView> b_2<AttendancePresenterImpl<V>> create(
      MembersInjector<AttendancePresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> eventBusProvider) {
    return new AttendancePresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, eventBusProvider);
  }
}
