package app.batchdetails;

import app.data.repository.AppComponent;

import app.deeplink2.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Creates batch details presenters by building one from the three providers and then running the
 * members injector on it.
 */
public final class BatchDetailsPresenterFactory<V extends BatchDetailsView> implements b_2<BatchDetailsPresenterImpl<V>> {
  public final MembersInjector<BatchDetailsPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> eventBusProvider;

  public BatchDetailsPresenterFactory(
      MembersInjector<BatchDetailsPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BatchDetailsPresenterImpl<V> get() {
    BatchDetailsPresenterImpl<V> presenter =
        new BatchDetailsPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), eventBusProvider.get());
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static <V extends BatchDetailsView> b_2<BatchDetailsPresenterImpl<V>> create(
      MembersInjector<BatchDetailsPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> eventBusProvider) {
    return new BatchDetailsPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, eventBusProvider);
  }
}
