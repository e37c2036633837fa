/*
 * Creates conversation info presenters. It takes the data manager, scheduler provider and
 * disposable container from their providers, constructs the presenter with them, and then applies
 * the members injector to the new instance. create only wraps the four dependencies in a factory.
 */
package app.chat.conversationinfo;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ConversationInfoPresenterFactory<V extends ConversationInfoView> implements Factory<ConversationInfoPresenterImpl<V>> {
  public final MembersInjector<ConversationInfoPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public ConversationInfoPresenterFactory(
      MembersInjector<ConversationInfoPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ConversationInfoPresenterImpl<V> get() {
    // Field injection runs after construction, so injected members are unset inside the
    // constructor. Each get builds a separate presenter, so one presenter's conversation,
    // participants and replies flag are not seen by another.
    return MembersInjectors.injectMembers(membersInjector, new ConversationInfoPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  public static <V extends ConversationInfoView> Factory<ConversationInfoPresenterImpl<V>> create(
      MembersInjector<ConversationInfoPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new ConversationInfoPresenterFactory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
