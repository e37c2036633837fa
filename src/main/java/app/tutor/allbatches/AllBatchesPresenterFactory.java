/*
 * Builds AllBatchesPresenterImpl instances for dependency injection. Each get call asks three
 * providers for a data source, a scheduler provider and a composite disposable, passes them to the
 * constructor, then runs the members injector on the new presenter. The presenter must be
 * constructed before member injection, because the injector works on an existing object. The view
 * type V is only carried through the generics; the factory never touches a view.
 */
package app.tutor.allbatches;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllBatchesPresenterFactory<V extends AllBatchesView> implements Factory<AllBatchesPresenterImpl<V>> {
  public final MembersInjector<AllBatchesPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public AllBatchesPresenterFactory(MembersInjector<AllBatchesPresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public AllBatchesPresenterImpl<V> get() {
    // Each provider is asked once per get call. Whether presenters share a data source or a
    // disposable set therefore depends on how those providers are scoped.
    AllBatchesPresenterImpl<V> presenter = new AllBatchesPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static <V extends AllBatchesView> Factory<AllBatchesPresenterImpl<V>> create(MembersInjector<AllBatchesPresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
    return new AllBatchesPresenterFactory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
