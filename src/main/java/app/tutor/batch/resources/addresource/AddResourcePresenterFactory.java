/*
 * Dagger factory for AddResourcePresenter that keeps its three constructor dependencies as
 * providers and resolves them only when get is called. Each get builds a new presenter from a data
 * manager, scheduler provider and disposable container, then runs the members injector on it
 * before returning it, so callers receive a fully injected object.
 */
package app.tutor.batch.resources.addresource;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddResourcePresenterFactory<V extends AddResourceMvpView> implements dagger.internal.Factory<AddResourcePresenter<V>> {
  public final MembersInjector<AddResourcePresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddResourcePresenterFactory(
      MembersInjector<AddResourcePresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddResourcePresenter<V> get() {
    // Constructor arguments are resolved first because the object cannot exist without them;
    // member injection can only follow construction.
    return MembersInjectors.injectMembers(membersInjector, new AddResourcePresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends AddResourceMvpView> dagger.internal.Factory<AddResourcePresenter<V>> create(
      MembersInjector<AddResourcePresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // create is a plain wrapper over the constructor and resolves no provider itself.
    return new AddResourcePresenterFactory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
