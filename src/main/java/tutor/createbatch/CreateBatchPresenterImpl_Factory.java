/*
 * Builds CreateBatchPresenterImpl instances for dependency injection. get pulls a data manager, a
 * scheduler provider and a composite disposable from their providers, constructs the presenter,
 * and then lets the members injector fill its injected fields before returning it.
 */
package tutor.createbatch;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateBatchPresenterImpl_Factory<V extends CreateBatchMvpView>
    implements Factory<CreateBatchPresenterImpl<V>> {
  public final MembersInjector<CreateBatchPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public CreateBatchPresenterImpl_Factory(
      MembersInjector<CreateBatchPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public CreateBatchPresenterImpl<V> get() {
    // Every call constructs a new presenter and asks all three providers again. Member injection
    // runs after the constructor, so injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateBatchPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  /**
   * A static shortcut over the constructor that keeps the type parameter V.
   */
  public static <V extends CreateBatchMvpView> Factory<CreateBatchPresenterImpl<V>> create(
      MembersInjector<CreateBatchPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new CreateBatchPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
