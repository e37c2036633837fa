/*
 * Dagger factory that builds a SelectTopicPresenter. Each get() takes a data manager, a scheduler
 * provider and a composite disposable from their providers and passes them to the constructor. It
 * then runs the members injector on the new presenter before returning it. Nothing is cached, so
 * every call produces a separate instance.
 */
package app.tutor.selecttopic.injection;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SelectTopicPresenter_Factory<V extends SelectTopicView> implements Factory<SelectTopicPresenter<V>> {
  public final MembersInjector<SelectTopicPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectTopicPresenter_Factory(MembersInjector<SelectTopicPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SelectTopicPresenter<V> get() {
    SelectTopicPresenter<V> presenter = new SelectTopicPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Injection works on an existing object, so it has to come after construction; without it any
    // injected members of the presenter stay unset.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point for the generated component; it does the same as the constructor.
   */
  public static <V extends SelectTopicView> Factory<SelectTopicPresenter<V>> create(MembersInjector<SelectTopicPresenter<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectTopicPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
