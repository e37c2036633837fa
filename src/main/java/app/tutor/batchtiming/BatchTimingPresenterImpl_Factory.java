/*
 * Dagger factory that builds a new BatchTimingPresenterImpl on each get call. It takes one value
 * from each of the three providers, passes them to the constructor, then runs the members injector
 * on the new object before returning it. The providers' scopes decide whether those values are
 * shared between presenters. The class holds no state beyond the four references it is given.
 */
package app.tutor.batchtiming;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BatchTimingPresenterImpl_Factory<V extends BatchTimingView>
    implements Factory<BatchTimingPresenterImpl<V>> {
  private final MembersInjector<BatchTimingPresenterImpl<V>> membersInjector;

  private final Provider<AppComponent> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BatchTimingPresenterImpl_Factory(
      MembersInjector<BatchTimingPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BatchTimingPresenterImpl<V> get() {
    // Order matters: the presenter must exist before injectMembers can inject its fields.
    BatchTimingPresenterImpl<V> presenter =
        new BatchTimingPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // MembersInjectors.injectMembers hands the presenter to the members injector, so any injected
    // fields are filled before the caller receives it.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * The Dagger component uses this to get the factory. It only wraps the arguments, so no provider
   * is queried until get runs.
   */
  public static <V extends BatchTimingView> Factory<BatchTimingPresenterImpl<V>> create(
      MembersInjector<BatchTimingPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BatchTimingPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
