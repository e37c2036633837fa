package app.profile.edit;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds the tutor bank details presenter from its three providers, then applies member injection.
 */
public final class TutorBankDetailsPresenter_Factory<V extends TutorBankDetailsMvpView> implements b_2<TutorBankDetailsPresenter<V>> {
  public final MembersInjector<TutorBankDetailsPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> compositeDisposableProvider;

  public TutorBankDetailsPresenter_Factory(
      MembersInjector<TutorBankDetailsPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TutorBankDetailsPresenter<V> get() {
    // Each get call builds a new presenter and asks every provider again.
    TutorBankDetailsPresenter<V> presenter =
        new TutorBankDetailsPresenter<>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    // Member injection runs after construction, so injected fields are not set while the
    // constructor runs.
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps the providers without calling any of them yet.
   */
  public static <V extends TutorBankDetailsMvpView> b_2<TutorBankDetailsPresenter<V>> create(
      MembersInjector<TutorBankDetailsPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    return new TutorBankDetailsPresenter_Factory<>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
