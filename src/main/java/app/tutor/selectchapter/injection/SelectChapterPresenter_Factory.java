/*
 * Dagger factory that builds a SelectChapterPresenter. Each get() pulls a data manager, a
 * scheduler provider and a composite disposable from their providers and passes them to the
 * constructor. It then runs the members injector on the result before returning it. No instance is
 * cached, so every call constructs a new presenter from whatever the providers return.
 */
package app.tutor.selectchapter.injection;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SelectChapterPresenter_Factory<V extends SelectChapterView> implements Factory<SelectChapterPresenter<V>> {
  public final MembersInjector<SelectChapterPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectChapterPresenter_Factory(MembersInjector<SelectChapterPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SelectChapterPresenter<V> get() {
    SelectChapterPresenter<V> presenter = new SelectChapterPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Injection needs an existing object, so it runs after construction; skipping it would leave
    // any injected members of the presenter unset.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point for the generated component; it does the same as the constructor.
   */
  public static <V extends SelectChapterView> Factory<SelectChapterPresenter<V>> create(MembersInjector<SelectChapterPresenter<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectChapterPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
