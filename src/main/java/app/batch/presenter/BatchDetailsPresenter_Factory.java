/*
 * Creates BatchDetailsPresenter instances for the dependency injection graph. Each get call draws
 * a data manager, a scheduler provider and a CompositeDisposable from their providers, builds a
 * new presenter and then runs the members injector on it. Construction comes before member
 * injection, so injected members are set only after the constructor has run.
 */
package app.batch.presenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BatchDetailsPresenter_Factory<V extends BatchDetailsView> implements Factory<BatchDetailsPresenter<V>> {
  /**
   * Applied to every presenter that get builds, after the constructor returns.
   */
  public final MembersInjector<BatchDetailsPresenter<V>> membersInjector;

  public final Provider<AppComponent> appDataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeProvider;

  public BatchDetailsPresenter_Factory(
      MembersInjector<BatchDetailsPresenter<V>> membersInjector,
      Provider<AppComponent> appDataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeProvider) {
    this.membersInjector = membersInjector;
    this.appDataManagerProvider = appDataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeProvider = compositeProvider;
  }

  @Override
  public BatchDetailsPresenter<V> get() {
    // A new presenter is built per call, while its three dependencies are shared or not as their
    // providers decide; for example, a provider that returns one CompositeDisposable each time
    // would give all presenters the same disposable set.
    BatchDetailsPresenter<V> presenter = new BatchDetailsPresenter<V>(
        appDataManagerProvider.get(), schedulerProvider.get(), compositeProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point; the type parameter V only fixes which view type the built presenter is
   * declared for.
   */
  public static <V extends BatchDetailsView> Factory<BatchDetailsPresenter<V>> create(
      MembersInjector<BatchDetailsPresenter<V>> membersInjector,
      Provider<AppComponent> appDataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeProvider) {
    return new BatchDetailsPresenter_Factory<V>(
        membersInjector, appDataManagerProvider, schedulerProvider, compositeProvider);
  }
}
