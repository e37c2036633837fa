/*
 * Produces ChatUsersPresenter instances for Dagger. The constructor stores one members injector
 * and three providers. get() builds a presenter from the three provided values and then injects
 * its members. Nothing is cached between calls, so each get() yields a new presenter.
 */
package app.chat.recipient;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SelectRecipientPresenterFactory<V extends ChatUsersView>
    implements Factory<ChatUsersPresenter<V>> {
  /**
   * Applied to every presenter right after it is constructed.
   */
  public final MembersInjector<ChatUsersPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectRecipientPresenterFactory(
      MembersInjector<ChatUsersPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChatUsersPresenter<V> get() {
    // Construction precedes injection, so the constructor cannot rely on members the injector
    // sets.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ChatUsersPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Generic static factory equivalent to the constructor; V is chosen by the caller, not by the
   * stored providers.
   */
  public static <V extends ChatUsersView> Factory<ChatUsersPresenter<V>> create(
      MembersInjector<ChatUsersPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectRecipientPresenterFactory<V>(
        membersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
