/*
 * Dagger factory for SendMessagePresenter. Each get builds a new presenter from current provider
 * values for the data source, scheduler provider and CompositeDisposable, then runs the members
 * injector on it before returning it. create builds the factory from those four dependencies.
 */
package app.chat.send;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * A factory that creates {@link SendMessagePresenter} instances.
 */
public final class SendMessagePresenterFactory implements Factory<SendMessagePresenter> {
  /**
   * Runs after construction, filling any injected members the presenter or its superclasses
   * declare.
   */
  public final MembersInjector<SendMessagePresenter> membersInjector;

  public final Provider<AppComponent> dataSourceProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> disposableProvider;

  public SendMessagePresenterFactory(
      MembersInjector<SendMessagePresenter> membersInjector,
      Provider<AppComponent> dataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.membersInjector = membersInjector;
    this.dataSourceProvider = dataSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SendMessagePresenter get() {
    // MembersInjectors.injectMembers applies the injector to the new instance and returns that
    // same instance, so member injection always follows the constructor and each get yields a
    // separate presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SendMessagePresenter(
            dataSourceProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  public static Factory<SendMessagePresenter> create(
      MembersInjector<SendMessagePresenter> membersInjector,
      Provider<AppComponent> dataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SendMessagePresenterFactory(
        membersInjector, dataSourceProvider, schedulerProvider, disposableProvider);
  }
}
