package app.ui.batch.selectitem.mvp;

import app.data.repository.AppComponent;
import app.android.core.utils.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds a SelectItemPresenter from three providers, then runs member injection on the new
 * instance.
 */
public final class SelectItemPresenterFactory<V extends AddItemView> implements b_2<SelectItemPresenter<V>> {
  public final MembersInjector<SelectItemPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> compositeDisposableProvider;

  public SelectItemPresenterFactory(
      MembersInjector<SelectItemPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SelectItemPresenter<V> get() {
    // Each get() builds a new presenter with fresh dependencies from the providers.
    SelectItemPresenter<V> presenter = new SelectItemPresenter<V>(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
    // Member injection runs after the constructor, so injected members are not yet set while the
    // constructor runs.
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  public static <V extends AddItemView> b_2<SelectItemPresenter<V>> create(
      MembersInjector<SelectItemPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    return new SelectItemPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
