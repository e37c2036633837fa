/*
 * Dagger member injector that sets NewFolderActivity.presenter from the provider given at
 * creation. injectMembers asks the provider again on every call and rejects a null activity with a
 * NullPointerException, so it must run on a live instance before the activity uses its presenter.
 */
package app.newfolder.mvp;

import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFolderActivity_MembersInjector
    implements MembersInjector<NewFolderActivity> {
  public final Provider<NewFolderPresenterContract<NewFolderMvpView>> presenterProvider;

  public NewFolderActivity_MembersInjector(
      Provider<NewFolderPresenterContract<NewFolderMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewFolderActivity> create(
      Provider<NewFolderPresenterContract<NewFolderMvpView>> presenterProvider) {
    return new NewFolderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewFolderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
