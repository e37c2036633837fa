/*
 * Builds a GradingSettingsPresenter for Dagger in two steps. First the constructor receives an
 * AppComponent, a SchedulerProvider and a CompositeDisposable, each taken from its provider when
 * get is called. Then the stored MembersInjector fills any injected fields or methods on the new
 * object. The type parameter V only fixes the presenter's view type, and the caller of create
 * chooses it.
 */
package app.grading.settings;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CustomGradingPresenterFactory<V extends GradingView>
    implements Factory<GradingSettingsPresenter<V>> {
  public final MembersInjector<GradingSettingsPresenter<V>> membersInjector;

  public final Provider<AppComponent> appComponentProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CustomGradingPresenterFactory(MembersInjector<GradingSettingsPresenter<V>> membersInjector, Provider<AppComponent> appComponentProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.appComponentProvider = appComponentProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public GradingSettingsPresenter<V> get() {
    // Members are injected only after construction has finished, so they are not yet set while the
    // constructor runs; MembersInjectors.injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(membersInjector, new GradingSettingsPresenter<V>(appComponentProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends GradingView> Factory<GradingSettingsPresenter<V>> create(MembersInjector<GradingSettingsPresenter<V>> membersInjector, Provider<AppComponent> appComponentProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CustomGradingPresenterFactory<V>(membersInjector, appComponentProvider, schedulerProvider, compositeDisposableProvider);
  }
}
