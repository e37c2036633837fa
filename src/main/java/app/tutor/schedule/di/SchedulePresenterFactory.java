package app.tutor.schedule.di;

import app.data.repository.AppComponent;

import app.deeplink2.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds BatchInfoPresenterImpl instances for any ScheduleView subtype; each get() returns a new
 * presenter, not a shared one.
 */
public final class SchedulePresenterFactory<V extends ScheduleView> implements b_2<BatchInfoPresenterImpl<V>> {
  private final MembersInjector<BatchInfoPresenterImpl<V>> membersInjector;

  private final Provider<AppComponent> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<a_2> resourceProvider;

  public SchedulePresenterFactory(
      MembersInjector<BatchInfoPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> resourceProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public BatchInfoPresenterImpl<V> get() {
    // Constructor arguments come first, then c_2.a runs the members injector, so injected fields
    // are set only after construction and before the presenter is returned.
    BatchInfoPresenterImpl<V> presenter =
        new BatchInfoPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), resourceProvider.get());
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  public static <V extends ScheduleView> b_2<BatchInfoPresenterImpl<V>> create(
      MembersInjector<BatchInfoPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> resourceProvider) {
    return new SchedulePresenterFactory<V>(
            membersInjector, dataManagerProvider, schedulerProvider, resourceProvider);
  }
}
