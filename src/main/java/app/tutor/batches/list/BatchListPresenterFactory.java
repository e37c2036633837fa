/*
 * Creates BatchListPresenterImpl objects for the injection graph. get constructs a presenter from
 * a fresh value of each of the three providers (data source, scheduler provider, composite
 * disposable), then applies the members injector to it before returning it. Member injection must
 * come after construction because it fills fields on the built object.
 */
package app.tutor.batches.list;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BatchListPresenterFactory<V extends BatchListView> implements Factory<BatchListPresenterImpl<V>> {
  public final MembersInjector<BatchListPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public BatchListPresenterFactory(MembersInjector<BatchListPresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public BatchListPresenterImpl<V> get() {
    // Each get call produces a new presenter. Shared state comes only from whatever the providers
    // themselves return.
    BatchListPresenterImpl<V> presenter = new BatchListPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static <V extends BatchListView> Factory<BatchListPresenterImpl<V>> create(MembersInjector<BatchListPresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
    return new BatchListPresenterFactory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
