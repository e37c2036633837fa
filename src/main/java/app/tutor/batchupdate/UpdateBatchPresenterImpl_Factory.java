/*
 * Dagger factory that produces a new UpdateBatchPresenterImpl on each get call. It takes the data
 * manager, scheduler provider and CompositeDisposable from its providers, then runs the members
 * injector on the result. The providers' scopes, not this class, decide whether those values are
 * shared between presenters. The class keeps only the references passed in.
 */
package app.tutor.batchupdate;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UpdateBatchPresenterImpl_Factory<V extends UpdateBatchView>
    implements Factory<UpdateBatchPresenterImpl<V>> {
  private final MembersInjector<UpdateBatchPresenterImpl<V>> membersInjector;

  /**
   * Each of the three providers is asked once per get, in the order of the constructor arguments.
   */
  private final Provider<AppComponent> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UpdateBatchPresenterImpl_Factory(
      MembersInjector<UpdateBatchPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UpdateBatchPresenterImpl<V> get() {
    // The presenter must be built before injectMembers can inject its fields, which happens
    // before it is returned.
    UpdateBatchPresenterImpl<V> presenter =
        new UpdateBatchPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // injectMembers passes the presenter to the members injector, and the object returned is the
    // one built just above.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * The Dagger component uses this to get the factory, and building it queries no provider.
   */
  public static <V extends UpdateBatchView> Factory<UpdateBatchPresenterImpl<V>> create(
      MembersInjector<UpdateBatchPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UpdateBatchPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
