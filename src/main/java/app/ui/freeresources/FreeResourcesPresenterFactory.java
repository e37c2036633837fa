/*
 * Supplies FreeResourcesPresenter instances for Dagger. get takes an AppComponent, a
 * SchedulerProvider and a CompositeDisposable from their providers and constructs the presenter
 * with them. It then runs the stored MembersInjector on the presenter before returning it. create
 * is a static entry that only wraps the four arguments, and V fixes the view type at the call
 * site.
 */
package app.ui.freeresources;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FreeResourcesPresenterFactory<V extends FreeResourcesView>
    implements Factory<FreeResourcesPresenter<V>> {
  public final MembersInjector<FreeResourcesPresenter<V>> membersInjector;

  public final Provider<AppComponent> appComponentProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public FreeResourcesPresenterFactory(
      MembersInjector<FreeResourcesPresenter<V>> membersInjector,
      Provider<AppComponent> appComponentProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.appComponentProvider = appComponentProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FreeResourcesPresenter<V> get() {
    // Field and method injection happens only after the constructor returns, so injected members
    // are unset during construction; injectMembers hands back the same object it received.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FreeResourcesPresenter<V>(
            appComponentProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends FreeResourcesView> Factory<FreeResourcesPresenter<V>> create(
      MembersInjector<FreeResourcesPresenter<V>> membersInjector,
      Provider<AppComponent> appComponentProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FreeResourcesPresenterFactory<V>(
        membersInjector, appComponentProvider, schedulerProvider, compositeDisposableProvider);
  }
}
