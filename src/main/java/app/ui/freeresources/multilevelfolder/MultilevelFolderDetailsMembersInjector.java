/*
 * Fills the presenter field of a MultilevelFolderDetailsActivity from a Dagger Provider. The
 * listeners in this package read activity.presenter directly, so injectMembers has to run before
 * any of their callbacks fire.
 */
package app.ui.freeresources.multilevelfolder;

import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultilevelFolderDetailsMembersInjector
    implements MembersInjector<MultilevelFolderDetailsActivity> {
  public final Provider<MultilevelFolderPresenter<MultilevelFolderView>> presenterProvider;

  public MultilevelFolderDetailsMembersInjector(
      Provider<MultilevelFolderPresenter<MultilevelFolderView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MultilevelFolderDetailsActivity> create(
      Provider<MultilevelFolderPresenter<MultilevelFolderView>> presenterProvider) {
    return new MultilevelFolderDetailsMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MultilevelFolderDetailsActivity instance) {
    // A null target fails fast with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
