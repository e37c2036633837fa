/*
 * Sets the create-test screen's presenter field from a provider, so the screen must be injected
 * before it uses its presenter.
 */
package app.ui.test.createtest.mvp;

import co.valmera.app.ui.tutor.createtest.CreateTestActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTestActivityMembersInjector implements MembersInjector<CreateTestActivity> {
  public final Provider<CreateTestPresenterContract<CreateTestView>> presenterProvider;

  public CreateTestActivityMembersInjector(
      Provider<CreateTestPresenterContract<CreateTestView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateTestActivity> create(
      Provider<CreateTestPresenterContract<CreateTestView>> presenterProvider) {
    return new CreateTestActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateTestActivity instance) {
    // A null screen is rejected with an explicit message before anything is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether presenters are shared across injections is decided by the provider.
    instance.presenter = presenterProvider.get();
  }
}
