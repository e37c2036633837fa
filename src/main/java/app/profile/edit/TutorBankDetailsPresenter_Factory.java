/*
 * Dagger factory that builds a new TutorBankDetailsPresenter on every get call. It pulls the data
 * manager, scheduler provider and composite disposable from their providers, then runs the members
 * injector on the result. The static create method only stores the four arguments, so no provider
 * is queried until get runs.
 */
package app.profile.edit;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TutorBankDetailsPresenter_Factory<V extends TutorBankDetailsMvpView> implements Factory<TutorBankDetailsPresenter<V>> {
  public final MembersInjector<TutorBankDetailsPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public TutorBankDetailsPresenter_Factory(
      MembersInjector<TutorBankDetailsPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Each call constructs a separate presenter and asks every provider again, so whether
   * dependencies are shared depends on how those providers are scoped.
   */
  @Override
  public TutorBankDetailsPresenter<V> get() {
    TutorBankDetailsPresenter<V> presenter =
        new TutorBankDetailsPresenter<>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    // Field injection runs after construction, so injected members are not yet set while the
    // constructor executes.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static <V extends TutorBankDetailsMvpView> Factory<TutorBankDetailsPresenter<V>> create(
      MembersInjector<TutorBankDetailsPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TutorBankDetailsPresenter_Factory<>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
