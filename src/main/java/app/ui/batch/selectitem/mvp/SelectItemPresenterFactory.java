/*
 * Builds SelectItemPresenter instances for dagger. Each get call pulls a data manager, a scheduler
 * provider and a composite disposable from their providers and constructs the presenter. It then
 * lets the members injector fill any injected fields. The static create method only wraps its four
 * arguments in a new factory.
 */
package app.ui.batch.selectitem.mvp;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SelectItemPresenterFactory<V extends AddItemView> implements Factory<SelectItemPresenter<V>> {
  /**
   * Runs on every new presenter after its constructor, so field injection works on a fully built
   * object.
   */
  public final MembersInjector<SelectItemPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectItemPresenterFactory(
      MembersInjector<SelectItemPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SelectItemPresenter<V> get() {
    // The providers are read on each call, so whether two presenters share dependencies depends on
    // how those providers are scoped.
    SelectItemPresenter<V> presenter = new SelectItemPresenter<V>(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static <V extends AddItemView> Factory<SelectItemPresenter<V>> create(
      MembersInjector<SelectItemPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectItemPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
