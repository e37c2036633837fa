/*
 * Dagger factory that builds a batch-tests presenter from three providers and then runs member
 * injection on it. Every get call builds a new presenter, with a new value fetched from each
 * provider.
 */
package app.ui.batchtests;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BatchTestsPresenterFactory<V extends BatchTestsView> implements Factory<BatchTestsPresenterImpl<V>> {
  /**
   * Applied after construction, so any injected members of the presenter are set before it is
   * returned.
   */
  public final MembersInjector<BatchTestsPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public BatchTestsPresenterFactory(
      MembersInjector<BatchTestsPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public BatchTestsPresenterImpl<V> get() {
    // The constructor receives the data manager, scheduler provider and disposable container.
    // Injection then runs on that same new instance, which is what gets returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BatchTestsPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            disposableProvider.get()));
  }

  /**
   * Static entry point that Dagger-generated code uses to obtain this factory.
   */
  public static <V extends BatchTestsView> Factory<BatchTestsPresenterImpl<V>> create(
      MembersInjector<BatchTestsPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new BatchTestsPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
