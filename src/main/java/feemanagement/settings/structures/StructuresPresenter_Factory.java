/*
 * Implements Dagger's Factory for the structures presenter. It stores a members injector and three
 * providers, and get turns them into a newly built presenter.
 */
package feemanagement.settings.structures;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StructuresPresenter_Factory<V extends StructuresMvpView>
    implements Factory<StructuresPresenter<V>> {
  public final MembersInjector<StructuresPresenter<V>> injector;
  public final Provider<AppComponent> dataManagerProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public StructuresPresenter_Factory(
      MembersInjector<StructuresPresenter<V>> injector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.injector = injector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Each call pulls new values from all three providers and constructs a fresh presenter, so its
   * role starts at -1. Member injection then runs on it.
   */
  @Override
  public StructuresPresenter<V> get() {
    StructuresPresenter<V> presenter =
        new StructuresPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    MembersInjectors.injectMembers(injector, presenter);
    return presenter;
  }

  /**
   * Stores its arguments only, and nothing is resolved until get is called.
   */
  public static <V extends StructuresMvpView> Factory<StructuresPresenter<V>> create(
      MembersInjector<StructuresPresenter<V>> injector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new StructuresPresenter_Factory<V>(
        injector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
