package app.tutor.batchupdate;

import app.data.repository.AppComponent;

import app.deeplink2.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Creates a new UpdateBatchPresenterImpl on each get(), passing constructor dependencies first and
 * then running the members injector.
 */
public final class UpdateBatchPresenterImpl_Factory<V extends UpdateBatchView>
    implements b_2<UpdateBatchPresenterImpl<V>> {
  private final MembersInjector<UpdateBatchPresenterImpl<V>> membersInjector;

  private final Provider<AppComponent> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<a_2> resourceProvider;

  public UpdateBatchPresenterImpl_Factory(
      MembersInjector<UpdateBatchPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> resourceProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public UpdateBatchPresenterImpl<V> get() {
    // The presenter must be built before c_2.a can inject its fields, which happens before it is
    // returned.
    UpdateBatchPresenterImpl<V> presenter =
        new UpdateBatchPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), resourceProvider.get());
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  public static <V extends UpdateBatchView> b_2<UpdateBatchPresenterImpl<V>> create(
      MembersInjector<UpdateBatchPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> resourceProvider) {
    return new UpdateBatchPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, resourceProvider);
  }
}
