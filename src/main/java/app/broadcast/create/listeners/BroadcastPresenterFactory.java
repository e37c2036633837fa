/*
 * Builds a BroadcastPresenter for the Dagger graph. get() asks each of the three providers for a
 * value, passes them to the presenter's constructor, and then runs the members injector on the new
 * object before returning it. Each get() call yields a distinct presenter. Whether its
 * collaborators are shared depends on the providers' bindings.
 */
package app.broadcast.create.listeners;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BroadcastPresenterFactory<V extends CreateBroadcastView>
    implements Factory<BroadcastPresenter<V>> {
  public final MembersInjector<BroadcastPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public BroadcastPresenterFactory(
      MembersInjector<BroadcastPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BroadcastPresenter<V> get() {
    // Construction comes first and member injection second, so injected members are filled only
    // after the constructor has received the data manager, scheduler provider and disposable
    // container.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BroadcastPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point equal to calling the constructor; the caller fixes the view type V.
   */
  public static <V extends CreateBroadcastView> Factory<BroadcastPresenter<V>> create(
      MembersInjector<BroadcastPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BroadcastPresenterFactory<V>(
        membersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
