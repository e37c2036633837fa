package app.tutor.batches.list;

import app.data.repository.AppComponent;
import app.deeplink2.rx.SchedulerProvider;
import j.c.b.a_2;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import javax.inject.Provider;

/**
 * Builds a presenter from the three providers, then runs member injection on it before handing it
 * out.
 */
public final class BatchListPresenterFactory<V extends BatchListView> implements b_2<BatchListPresenterImpl<V>> {
  public final MembersInjector<BatchListPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> disposableProvider;

  public BatchListPresenterFactory(MembersInjector<BatchListPresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<a_2> disposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public BatchListPresenterImpl<V> get() {
    // Every get() builds a new presenter, drawing fresh values from each provider, so instances
    // are never shared by this factory.
    BatchListPresenterImpl<V> presenter = new BatchListPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  public static <V extends BatchListView> b_2<BatchListPresenterImpl<V>> create(MembersInjector<BatchListPresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<a_2> disposableProvider) {
    return new BatchListPresenterFactory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
