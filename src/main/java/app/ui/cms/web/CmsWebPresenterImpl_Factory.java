package app.ui.cms.web;

import app.data.repository.AppComponent;
import app.android.core.deeplink2.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import javax.inject.Provider;

/**
 * Builds a fresh presenter on every get(); nothing is cached, so each caller gets its own
 * instance.
 */
public final class CmsWebPresenterImpl_Factory<T extends CmsWebView> implements b_2<CmsWebPresenterImpl<T>> {
  public final MembersInjector<CmsWebPresenterImpl<T>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<j.c.b.a_2> compositeDisposableProvider;

  public CmsWebPresenterImpl_Factory(
      MembersInjector<CmsWebPresenterImpl<T>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<j.c.b.a_2> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CmsWebPresenterImpl<T> get() {
    // Constructor injection runs first, then member injection, so injected fields are set only
    // after the constructor has finished.
    CmsWebPresenterImpl<T> presenter = new CmsWebPresenterImpl<>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps the four providers; they are only read when get() is called.
   */
  public static <T extends CmsWebView> b_2<CmsWebPresenterImpl<T>> create(
      MembersInjector<CmsWebPresenterImpl<T>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<j.c.b.a_2> compositeDisposableProvider){
        return new CmsWebPresenterImpl_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
