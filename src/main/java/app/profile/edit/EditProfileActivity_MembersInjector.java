/*
 * Dagger members injector that sets EditProfileActivity's presenter field from the supplied
 * provider, asking the provider again on each injectMembers call. The static create method is the
 * way one is built. A null target is rejected with a NullPointerException before the provider is
 * touched.
 */
package app.profile.edit;

import co.valmera.app.ui.common.profile.EditProfileActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  public final Provider<TutorBankDetailsMvpPresenter<TutorBankDetailsMvpView>> provider;

  public EditProfileActivity_MembersInjector(Provider<TutorBankDetailsMvpPresenter<TutorBankDetailsMvpView>> provider) {
    this.provider = provider;
  }

  public static MembersInjector<EditProfileActivity> create(Provider<TutorBankDetailsMvpPresenter<TutorBankDetailsMvpView>> provider) {
    return new EditProfileActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
