/*
 * Dagger factory for FolderDetailPresenter, typed by the view it will serve. It holds providers
 * for the data manager, scheduler provider and CompositeDisposable plus a members injector, and
 * pulls from them only when a presenter is requested, not when the factory is made.
 */
package app.folderdetail.mvp;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FolderDetailPresenter_Factory<V extends FolderDetailMvpView>
    implements Factory<FolderDetailPresenter<V>> {
  public final MembersInjector<FolderDetailPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public FolderDetailPresenter_Factory(
      MembersInjector<FolderDetailPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Builds a new presenter on every call from the providers' current values, then runs the members
   * injector on it, so any injected fields are set only after the constructor has finished.
   */
  @Override
  public FolderDetailPresenter<V> get() {
    FolderDetailPresenter<V> presenter =
        new FolderDetailPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Only wraps the arguments in a new factory; no presenter is built until get is called.
   */
  public static <V extends FolderDetailMvpView> Factory<FolderDetailPresenter<V>> create(
      MembersInjector<FolderDetailPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FolderDetailPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
