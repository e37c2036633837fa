package app.tutor.selecttopic.injection;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds SelectTopicPresenter instances by constructing with three provided dependencies and then
 * running member injection.
 */
public final class SelectTopicPresenter_Factory<V extends SelectTopicView> implements b_2<SelectTopicPresenter<V>> {
  public final MembersInjector<SelectTopicPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> compositeDisposableProvider;

  public SelectTopicPresenter_Factory(MembersInjector<SelectTopicPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SelectTopicPresenter<V> get() {
    // Each call pulls new values from all three providers.
    SelectTopicPresenter<V> presenter = new SelectTopicPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Member injection must run after construction because it targets fields of an already-built
    // instance.
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  public static <V extends SelectTopicView> b_2<SelectTopicPresenter<V>> create(MembersInjector<SelectTopicPresenter<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<a_2> compositeDisposableProvider) {
    return new SelectTopicPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
