/*
 * Dagger factory for CheckUserPresenter. get() fetches a data manager, a scheduler provider and a
 * composite disposable and passes them to the presenter's injectable constructor. It then applies
 * the stored members injector before returning the result. A new presenter is constructed on every
 * call.
 */
package app.injection.checkuser;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CheckUserPresenterFactory<V extends CheckUserMvpView> implements Factory<CheckUserPresenter<V>> {
  /**
   * Completes the presenter after construction with any members it declares for injection.
   */
  public final MembersInjector<CheckUserPresenter<V>> membersInjector;
  public final Provider<AppComponent> dataManagerProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CheckUserPresenterFactory(
      MembersInjector<CheckUserPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CheckUserPresenter<V> get() {
    // Injection runs only after the constructor has received all three provided values.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CheckUserPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static equivalent of the constructor, generic in the view type V.
   */
  public static <V extends CheckUserMvpView> Factory<CheckUserPresenter<V>> create(
      MembersInjector<CheckUserPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CheckUserPresenterFactory<V>(
        membersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
