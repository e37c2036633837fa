/*
 * Builds CyvoZoPresenterImpl instances for dependency injection. Each get call takes one value
 * from each of the three providers, passes them to the constructor, and then runs the members
 * injector on the new presenter. Constructor arguments are therefore in place before any member
 * injection. The factory keeps no instance of its own. create is a static shortcut to the
 * constructor that fixes the type parameter V.
 */
package app.cyvozo;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CyvoZoPresenter_Factory<V extends CyvoZoView> implements Factory<CyvoZoPresenterImpl<V>> {
  private final MembersInjector<CyvoZoPresenterImpl<V>> membersInjector;

  private final Provider<AppComponent> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CyvoZoPresenter_Factory(
      MembersInjector<CyvoZoPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CyvoZoPresenterImpl<V> get() {
    CyvoZoPresenterImpl<V> presenter =
        new CyvoZoPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    // Runs after construction, so member injection acts on a fully built presenter. The same
    // object is then returned.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static <V extends CyvoZoView> Factory<CyvoZoPresenterImpl<V>> create(
      MembersInjector<CyvoZoPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CyvoZoPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
