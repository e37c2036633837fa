/*
 * Fills the presenter field of a FreeResourcesActivity from a Dagger Provider. create wraps the
 * provider, and injectMembers must run before the activity uses presenter.
 */
package app.ui.freeresources;

import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeResourcesActivityMembersInjector implements MembersInjector<FreeResourcesActivity> {
  public final Provider<FreeResourcesMvpPresenter<FreeResourcesView>> presenterProvider;

  public FreeResourcesActivityMembersInjector(
      Provider<FreeResourcesMvpPresenter<FreeResourcesView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FreeResourcesActivity> create(
      Provider<FreeResourcesMvpPresenter<FreeResourcesView>> presenterProvider) {
    return new FreeResourcesActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FreeResourcesActivity instance) {
    // A null target fails fast here with an explicit message instead of failing at the field write
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so instance sharing follows the binding's scope.
    instance.presenter = presenterProvider.get();
  }
}
