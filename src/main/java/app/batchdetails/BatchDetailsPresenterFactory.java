/*
 * Dagger factory that builds a new batch details presenter on each get call. It pulls a data
 * manager, a scheduler provider and a disposable container from its three providers and hands them
 * to the constructor. It then applies the members injector to the instance before returning it.
 */
package app.batchdetails;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BatchDetailsPresenterFactory<V extends BatchDetailsView> implements Factory<BatchDetailsPresenterImpl<V>> {
  public final MembersInjector<BatchDetailsPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public BatchDetailsPresenterFactory(
      MembersInjector<BatchDetailsPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BatchDetailsPresenterImpl<V> get() {
    // Each get draws from all three providers again, so whether presenters share a data manager or
    // disposable container depends on how those providers are scoped.
    BatchDetailsPresenterImpl<V> presenter =
        new BatchDetailsPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Field injection runs only after construction, so injected members are not yet set inside the
    // constructor.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static <V extends BatchDetailsView> Factory<BatchDetailsPresenterImpl<V>> create(
      MembersInjector<BatchDetailsPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BatchDetailsPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
