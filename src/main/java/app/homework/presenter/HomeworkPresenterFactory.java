package app.homework.presenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds the homework presenter from its providers, then injects its members.
 */
public final class HomeworkPresenterFactory<V extends HomeworkView>
    implements b_2<HomeworkPresenterImpl<V>> {
  public final MembersInjector<HomeworkPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> compositeDisposableProvider;

  public HomeworkPresenterFactory(
      MembersInjector<HomeworkPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HomeworkPresenterImpl<V> get() {
    // A new presenter is made on every get() call.
    HomeworkPresenterImpl<V> presenter =
        new HomeworkPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    // Member injection runs after construction.
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point, same as the constructor.
   */
  public static <V extends HomeworkView> b_2<HomeworkPresenterImpl<V>> create(
      MembersInjector<HomeworkPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    return new HomeworkPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
