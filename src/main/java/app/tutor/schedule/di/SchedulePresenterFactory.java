/*
 * Factory whose get builds a new BatchInfoPresenterImpl for a view type bounded by ScheduleView.
 * Each call takes one value from each of the data manager, scheduler and CompositeDisposable
 * providers and constructs the presenter. It then hands the presenter to the members injector
 * before returning it. The class keeps only the four references it was given.
 */
package app.tutor.schedule.di;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SchedulePresenterFactory<V extends ScheduleView> implements Factory<BatchInfoPresenterImpl<V>> {
  /**
   * Completes each presenter after construction with any field or method injection its type
   * declares.
   */
  private final MembersInjector<BatchInfoPresenterImpl<V>> membersInjector;

  /**
   * A value is pulled from this provider and the other two on every get, so scoping in those
   * providers decides what presenters share.
   */
  private final Provider<AppComponent> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SchedulePresenterFactory(
      MembersInjector<BatchInfoPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BatchInfoPresenterImpl<V> get() {
    // Constructor arguments come first, then injectMembers runs the members injector, so
    // injected fields are set only after construction and before the presenter is returned.
    BatchInfoPresenterImpl<V> presenter =
        new BatchInfoPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static creator for the Dagger component. It only stores the arguments, so no provider is
   * queried until get runs.
   */
  public static <V extends ScheduleView> Factory<BatchInfoPresenterImpl<V>> create(
      MembersInjector<BatchInfoPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SchedulePresenterFactory<V>(
            membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
