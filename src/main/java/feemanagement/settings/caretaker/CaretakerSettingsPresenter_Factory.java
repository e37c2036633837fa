/*
 * Implements Dagger's Factory for the caretaker settings presenter. The constructor and create
 * only store a members injector and three providers, and get later resolves them into a new
 * presenter.
 */
package feemanagement.settings.caretaker;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CaretakerSettingsPresenter_Factory<V extends CaretakerSettingsMvpView>
    implements Factory<CaretakerSettingsPresenter<V>> {
  /**
   * Applied to each presenter after construction, so any member injection runs on top of the
   * constructor arguments.
   */
  public final MembersInjector<CaretakerSettingsPresenter<V>> injector;
  public final Provider<AppComponent> dataManagerProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CaretakerSettingsPresenter_Factory(
      MembersInjector<CaretakerSettingsPresenter<V>> injector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.injector = injector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Each call pulls fresh values from all three providers and constructs a new presenter, then
   * runs the injector on it. Reuse across calls therefore depends on the component holding this
   * factory.
   */
  @Override
  public CaretakerSettingsPresenter<V> get() {
    CaretakerSettingsPresenter<V> presenter =
        new CaretakerSettingsPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    MembersInjectors.injectMembers(injector, presenter);
    return presenter;
  }

  public static <V extends CaretakerSettingsMvpView> Factory<CaretakerSettingsPresenter<V>> create(
      MembersInjector<CaretakerSettingsPresenter<V>> injector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CaretakerSettingsPresenter_Factory<V>(
        injector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
