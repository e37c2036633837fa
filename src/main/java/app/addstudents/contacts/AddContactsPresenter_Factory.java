/*
 * Dagger factory that builds an AddContactsPresenter on demand: each get() reads all three
 * providers for the constructor arguments, then runs the members injector over the new instance
 * before returning it.
 */
package app.addstudents.contacts;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddContactsPresenter_Factory<V extends AddContactsMvpView> implements Factory<AddContactsPresenter<V>> {
  public final MembersInjector<AddContactsPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddContactsPresenter_Factory(MembersInjector<AddContactsPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddContactsPresenter<V> get() {
    // The providers are read in constructor-argument order, and member injection runs only after
    // construction, so the constructor never sees injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddContactsPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Only forwards its arguments to the constructor and caches nothing, so whether get() returns
   * shared or new collaborators depends on the providers passed here.
   */
  public static <V extends AddContactsMvpView> Factory<AddContactsPresenter<V>> create(
      MembersInjector<AddContactsPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddContactsPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

}
