/*
 * Builds web-screen presenters for dependency injection. The four providers are stored once. Each
 * get() asks the data, scheduler and disposable providers for values, constructs a presenter from
 * them and runs the members injector on it before returning it. The static create method is a
 * shortcut to the constructor.
 */
package app.ui.cms.web;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CmsWebPresenterImpl_Factory<T extends CmsWebView> implements Factory<CmsWebPresenterImpl<T>> {
  public final MembersInjector<CmsWebPresenterImpl<T>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CmsWebPresenterImpl_Factory(
      MembersInjector<CmsWebPresenterImpl<T>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CmsWebPresenterImpl<T> get() {
    // A new presenter is built on every call; whether its dependencies are shared depends on the
    // scopes behind the providers.
    CmsWebPresenterImpl<T> presenter = new CmsWebPresenterImpl<>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Field injection must come after construction, since it works on the finished instance.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static <T extends CmsWebView> Factory<CmsWebPresenterImpl<T>> create(
      MembersInjector<CmsWebPresenterImpl<T>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider){
        return new CmsWebPresenterImpl_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
