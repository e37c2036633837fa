/*
 * Builds enquiry details presenters for Dagger. The three providers and the members injector are
 * stored as given; each get() takes fresh values from the providers, constructs a presenter with
 * them and runs the members injector on it before returning it.
 */
package app.enquiry.details.mvp;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class
EnquiryDetailsPresenter_Factory<V extends EnquiryDetailsMvpView > implements Factory<EnquiryDetailsPresenter<V>> {
  public final MembersInjector<EnquiryDetailsPresenter<V>> membersInjector;
  public final Provider<AppComponent> dataManagerProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public EnquiryDetailsPresenter_Factory(
      MembersInjector<EnquiryDetailsPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EnquiryDetailsPresenter<V> get() {
    // No instance is kept here, so every get() call builds a new presenter; the constructor
    // receives the data manager, scheduler provider and disposable container in that order.
    return
        MembersInjectors.injectMembers(
            membersInjector,
            new EnquiryDetailsPresenter<V >(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that only stores its arguments; no provider is asked for a value until
   * get().
   */
  public static <V extends EnquiryDetailsMvpView > Factory<EnquiryDetailsPresenter<V>> create(
      MembersInjector<EnquiryDetailsPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new
    EnquiryDetailsPresenter_Factory<>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
