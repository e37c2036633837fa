/*
 * Dagger factory that builds a new ComposeMessagePresenterImpl on each get() call. It keeps one
 * provider for each constructor argument and asks each for a value, in constructor order. It
 * builds the presenter, then hands it to the members injector, which returns the injected
 * instance. create is a static shortcut to the constructor.
 */
package app.tutor.messaging;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;

import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ComposeMessagePresenterImpl_Factory<V extends ComposeMessageView>
    implements Factory<ComposeMessagePresenterImpl<V>> {
  /**
   * Runs member injection on each newly built presenter, after its constructor has finished.
   */
  public final MembersInjector<ComposeMessagePresenterImpl<V>> membersInjector;
  public final Provider<AppComponent> dataManagerProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public ComposeMessagePresenterImpl_Factory(
      MembersInjector<ComposeMessagePresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ComposeMessagePresenterImpl<V> get() {
    // Each call asks every provider again, so whether instances are shared is up to each
    // provider's binding. Injected members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ComposeMessagePresenterImpl<>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ComposeMessageView> Factory<ComposeMessagePresenterImpl<V>> create(
      MembersInjector<ComposeMessagePresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ComposeMessagePresenterImpl_Factory<>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
