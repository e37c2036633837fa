package app.tutor.batchtiming;

import app.data.repository.AppComponent;

import app.deeplink2.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Creates a new BatchTimingPresenterImpl on each get(), wiring constructor dependencies before
 * running the members injector.
 */
public final class BatchTimingPresenterImpl_Factory<V extends BatchTimingView>
    implements b_2<BatchTimingPresenterImpl<V>> {
  private final MembersInjector<BatchTimingPresenterImpl<V>> membersInjector;

  private final Provider<AppComponent> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<a_2> resourceProvider;

  public BatchTimingPresenterImpl_Factory(
      MembersInjector<BatchTimingPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> resourceProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public BatchTimingPresenterImpl<V> get() {
    // Order matters: the presenter must exist before c_2.a can inject its fields.
    BatchTimingPresenterImpl<V> presenter =
        new BatchTimingPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), resourceProvider.get());
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  public static <V extends BatchTimingView> b_2<BatchTimingPresenterImpl<V>> create(
      MembersInjector<BatchTimingPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> resourceProvider) {
    return new BatchTimingPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, resourceProvider);
  }
}
