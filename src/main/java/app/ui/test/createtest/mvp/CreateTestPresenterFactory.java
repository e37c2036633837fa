/*
 * Builds CreateTestPresenter instances for dagger. Its get method takes a data manager, a
 * scheduler provider and a composite disposable from their providers and constructs the presenter.
 * It then hands the presenter to the members injector for field injection. The static create
 * method only wraps its four arguments in a new factory.
 */
package app.ui.test.createtest.mvp;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateTestPresenterFactory<V extends CreateTestView>
    implements Factory<CreateTestPresenter<V>> {
  /**
   * Runs on every new presenter after its constructor, so field injection happens on a fully
   * constructed object.
   */
  public final MembersInjector<CreateTestPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateTestPresenterFactory(
      MembersInjector<CreateTestPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreateTestPresenter<V> get() {
    // Each get call reads the providers again, so whether presenters share dependencies depends on
    // the providers' scoping.
    CreateTestPresenter<V> presenter = new CreateTestPresenter<V>(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static <V extends CreateTestView> Factory<CreateTestPresenter<V>> create(
      MembersInjector<CreateTestPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateTestPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
