/*
 * Builds StudentPaymentDetailsPresenter instances for Dagger. Each get call takes an AppComponent,
 * a SchedulerProvider and a CompositeDisposable from their providers, builds a new presenter from
 * them, and runs the given members injector on it before returning it. create is the static way to
 * tie the four dependencies into a factory.
 */
package app.feemanagement.paymentdetails;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StudentPaymentDetailsPresenter_Factory<V extends StudentPaymentDetailsView> implements Factory<StudentPaymentDetailsPresenter<V>> {
  /**
   * Applied after construction, for any field or method injection the presenter declares beyond
   * its constructor.
   */
  public final MembersInjector<StudentPaymentDetailsPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public StudentPaymentDetailsPresenter_Factory(
      MembersInjector<StudentPaymentDetailsPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public StudentPaymentDetailsPresenter<V> get() {
    // Nothing is cached here: two get calls return two separate presenters, each built from
    // whatever its providers return at that moment.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StudentPaymentDetailsPresenter<>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * The type parameter lets one factory serve any view type that extends
   * StudentPaymentDetailsView.
   */
  public static <V extends StudentPaymentDetailsView> Factory<StudentPaymentDetailsPresenter<V>> create(
      MembersInjector<StudentPaymentDetailsPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new StudentPaymentDetailsPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
