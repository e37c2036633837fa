/*
 * Dagger member injector that sets FolderDetailActivity.presenter from the provider given at
 * creation. injectMembers asks the provider again on every call and rejects a null activity with a
 * NullPointerException carrying a fixed message, so it must run on a live instance before the
 * activity uses its presenter.
 */
package app.folderdetail.mvp;

import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderDetailActivity_MembersInjector
    implements MembersInjector<FolderDetailActivity> {
  public final Provider<FolderDetailPresenterContract<FolderDetailMvpView>> presenterProvider;

  public FolderDetailActivity_MembersInjector(
      Provider<FolderDetailPresenterContract<FolderDetailMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FolderDetailActivity> create(
      Provider<FolderDetailPresenterContract<FolderDetailMvpView>> presenterProvider) {
    return new FolderDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FolderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
