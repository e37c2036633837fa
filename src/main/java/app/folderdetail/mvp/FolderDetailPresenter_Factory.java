package app.folderdetail.mvp;

import app.data.repository.AppComponent;

import app.deeplink2.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds a presenter from its three constructor providers, then runs member injection on the new
 * instance before handing it out.
 */
public final class FolderDetailPresenter_Factory<V extends FolderDetailMvpView>
    implements b_2<FolderDetailPresenter<V>> {
  public final MembersInjector<FolderDetailPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> compositeDisposableProvider;

  public FolderDetailPresenter_Factory(
      MembersInjector<FolderDetailPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * A new presenter is built on every call, with fresh values taken from each provider.
   */
  @Override
  public FolderDetailPresenter<V> get() {
    FolderDetailPresenter<V> presenter =
        new FolderDetailPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  public static <V extends FolderDetailMvpView> b_2<FolderDetailPresenter<V>> create(
      MembersInjector<FolderDetailPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    return new FolderDetailPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
