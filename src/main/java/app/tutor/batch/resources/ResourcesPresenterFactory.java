/*
 * Dagger factory that builds a ResourcesPresenter. It holds its three constructor dependencies as
 * providers and resolves them only when get is called, then hands the new object to a members
 * injector for any field or method injection. Each get call therefore yields a new presenter
 * instance.
 */
package app.tutor.batch.resources;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ResourcesPresenterFactory<V extends ResourcesView> implements dagger.internal.Factory<ResourcesPresenter<V>> {
  public final MembersInjector<ResourcesPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public ResourcesPresenterFactory(
      MembersInjector<ResourcesPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ResourcesPresenter<V> get() {
    // Construction comes first so the constructor receives the data manager, scheduler provider
    // and disposable container; injectMembers then runs on the finished object and returns it.
    return MembersInjectors.injectMembers(membersInjector, new ResourcesPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ResourcesView> dagger.internal.Factory<ResourcesPresenter<V>> create(
      MembersInjector<ResourcesPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Static entry point that only wraps the given providers; nothing is resolved until get.
    return new ResourcesPresenterFactory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
