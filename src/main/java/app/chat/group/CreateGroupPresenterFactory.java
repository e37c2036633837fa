/*
 * Dagger factory that creates a GroupChatPresenter. get() pulls a data manager, a scheduler
 * provider and a composite disposable from their providers and constructs the presenter with them.
 * It then hands the presenter to the members injector and returns the injected instance. Every
 * call constructs a new presenter object.
 */
package app.chat.group;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateGroupPresenterFactory<V extends GroupChatView>
    implements Factory<GroupChatPresenter<V>> {
  /**
   * Runs after construction to fill whatever members the presenter declares for injection.
   */
  public final MembersInjector<GroupChatPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateGroupPresenterFactory(
      MembersInjector<GroupChatPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public GroupChatPresenter<V> get() {
    // The provider values are read in argument order on each get() call: data manager, then
    // schedulers, then disposables.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GroupChatPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static shortcut for the constructor that gives a factory for any view type V extending
   * GroupChatView.
   */
  public static <V extends GroupChatView> Factory<GroupChatPresenter<V>> create(
      MembersInjector<GroupChatPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateGroupPresenterFactory<V>(
        membersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
