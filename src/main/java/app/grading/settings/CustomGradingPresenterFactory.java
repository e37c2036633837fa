package app.grading.settings;

import app.data.repository.AppComponent;
import app.main.core.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import f.a.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a GradingSettingsPresenter from its three constructor dependencies,
 * then runs member injection on it.
 */
public final class CustomGradingPresenterFactory<V extends GradingView>
    implements Factory<GradingSettingsPresenter<V>> {
  public final MembersInjector<GradingSettingsPresenter<V>> membersInjector;

  public final Provider<AppComponent> appComponentProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<j.c.b.a_2> compositeDisposableProvider;

  public CustomGradingPresenterFactory(MembersInjector<GradingSettingsPresenter<V>> membersInjector, Provider<AppComponent> appComponentProvider, Provider<SchedulerProvider> schedulerProvider, Provider<j.c.b.a_2> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.appComponentProvider = appComponentProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public GradingSettingsPresenter<V> get() {
    // Construction comes first and member injection second, so injected fields are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new GradingSettingsPresenter<V>(appComponentProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that wires the four providers into a new factory; nothing is resolved until
   * get is called.
   */
  public static <V extends GradingView> Factory<GradingSettingsPresenter<V>> create(MembersInjector<GradingSettingsPresenter<V>> membersInjector, Provider<AppComponent> appComponentProvider, Provider<SchedulerProvider> schedulerProvider, Provider<j.c.b.a_2> compositeDisposableProvider) {
    return new CustomGradingPresenterFactory<V>(membersInjector, appComponentProvider, schedulerProvider, compositeDisposableProvider);
  }
}
