package app.tutor.selectchapter.injection;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds SelectChapterPresenter instances by constructing with three provided dependencies and
 * then running member injection.
 */
public final class SelectChapterPresenter_Factory<V extends SelectChapterView> implements b_2<SelectChapterPresenter<V>> {
  public final MembersInjector<SelectChapterPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> compositeDisposableProvider;

  public SelectChapterPresenter_Factory(MembersInjector<SelectChapterPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SelectChapterPresenter<V> get() {
    // Each call pulls new values from all three providers.
    SelectChapterPresenter<V> presenter = new SelectChapterPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Member injection must run after construction because it targets fields of an already-built
    // instance.
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  public static <V extends SelectChapterView> b_2<SelectChapterPresenter<V>> create(MembersInjector<SelectChapterPresenter<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<a_2> compositeDisposableProvider) {
    return new SelectChapterPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
