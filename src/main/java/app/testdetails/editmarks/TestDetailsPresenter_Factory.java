/*
 * Dagger factory for TestDetailsPresenter: each get call builds a new presenter from one value of
 * each of the three providers, then runs the members injector on it before returning. create is a
 * static shorthand for the constructor.
 */
package app.testdetails.editmarks;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TestDetailsPresenter_Factory<V extends TestDetailsMvpView> implements
    Factory<TestDetailsPresenter<V>> {
  /**
   * Runs after construction, so any member injection sees a fully constructed presenter.
   */
  public final MembersInjector<TestDetailsPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public TestDetailsPresenter_Factory(
      MembersInjector<TestDetailsPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TestDetailsPresenter<V> get() {
    // Each provider is called once per get, in the order data manager, scheduler provider,
    // composite disposable, matching the constructor's parameter order.
    TestDetailsPresenter<V> presenter =
        new TestDetailsPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    // Applies membersInjector to the new presenter; construction has to come first because the
    // injector needs the instance.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static <V extends TestDetailsMvpView> Factory<TestDetailsPresenter<V>> create(
      MembersInjector<TestDetailsPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TestDetailsPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
