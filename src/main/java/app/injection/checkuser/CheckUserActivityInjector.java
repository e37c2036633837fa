/*
 * Supplies CheckUserActivity with its presenter. injectMembers checks the target for null, then
 * writes the value from presenterProvider into the activity's presenter field.
 */
package app.injection.checkuser;

import co.valmera.app.ui.common.checkUser.CheckUserActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckUserActivityInjector implements MembersInjector<CheckUserActivity> {

  public final Provider<CheckUserMvpPresenter<CheckUserMvpView>> presenterProvider;

  public CheckUserActivityInjector(Provider<CheckUserMvpPresenter<CheckUserMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckUserActivity> create(Provider<CheckUserMvpPresenter<CheckUserMvpView>> presenterProvider) {
    return new CheckUserActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckUserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Each call asks the provider again, so injecting the same activity a second time overwrites
    // its existing presenter.
    instance.presenter = presenterProvider.get();
  }
}
