/*
 * Builds chat contacts presenters. It takes the data manager, scheduler provider and disposable
 * container from their providers and passes them to the constructor. It then runs the members
 * injector over the new object before returning it. The static create method only wraps the four
 * dependencies in a new factory.
 */
package app.chat.contacts;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatContactsPresenterFactory<V extends ChatContactsView> implements Factory<ChatContactsPresenterImpl<V>> {
  public final MembersInjector<ChatContactsPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public ChatContactsPresenterFactory(
      MembersInjector<ChatContactsPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ChatContactsPresenterImpl<V> get() {
    // Constructor arguments are resolved first and field injection runs afterwards, so injected
    // members are not yet set inside the constructor. Each get builds a separate presenter with a
    // fresh pull from every provider.
    return MembersInjectors.injectMembers(membersInjector, new ChatContactsPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  public static <V extends ChatContactsView> Factory<ChatContactsPresenterImpl<V>> create(
      MembersInjector<ChatContactsPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new ChatContactsPresenterFactory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
