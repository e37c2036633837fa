/*
 * Dagger factory that builds a new homework presenter on every get. It takes the data component,
 * scheduler provider and composite disposable from their providers, constructs the presenter with
 * them, then applies the members injector. create only wraps its four arguments.
 */
package app.homework.presenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeworkPresenterFactory<V extends HomeworkView>
    implements Factory<HomeworkPresenterImpl<V>> {
  /**
   * Run on each new presenter after its constructor, for any field-level injection.
   */
  public final MembersInjector<HomeworkPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public HomeworkPresenterFactory(
      MembersInjector<HomeworkPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HomeworkPresenterImpl<V> get() {
    // Nothing is cached: two get calls give two presenters, each with its own pagination state.
    HomeworkPresenterImpl<V> presenter =
        new HomeworkPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    // Injection finishes before return, so the caller receives a fully set-up instance.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static <V extends HomeworkView> Factory<HomeworkPresenterImpl<V>> create(
      MembersInjector<HomeworkPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomeworkPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
