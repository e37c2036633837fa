/*
 * Dagger factory that builds an EnquiriesPresenterImpl. get() pulls the data manager, scheduler
 * provider and disposable container from their providers, constructs a new presenter with them,
 * then runs member injection on it. Each call to get() produces a separate presenter instance.
 */
package app.tutor.enquiry.list.helpers;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnquiriesPresenter_Factory<V extends EnquiriesView> implements Factory<EnquiriesPresenterImpl<V>> {
  /**
   * Applied after construction, so any injected fields or methods are set only once the
   * constructor has run.
   */
  public final MembersInjector<EnquiriesPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public EnquiriesPresenter_Factory(MembersInjector<EnquiriesPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public EnquiriesPresenterImpl<V> get() {
    return MembersInjectors.injectMembers(membersInjector, new EnquiriesPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  /**
   * Static creation method; it only passes the four arguments to the constructor.
   */
  public static <V extends EnquiriesView> Factory<EnquiriesPresenterImpl<V>> create(MembersInjector<EnquiriesPresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {    
    return new EnquiriesPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
