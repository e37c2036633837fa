/*
 * Dagger members injector for the post-signup tutor screen: injectMembers sets the activity's
 * presenter field from the sign-up type presenter provider, asking the provider again on each
 * call. A null activity throws NullPointerException before the provider is used, and create is the
 * static way to build one.
 */
package app.registration.tutor;

import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity;

import app.signup.type.SignUpTypeMvpPresenter;
import app.signup.type.SignUpTypeMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfterTutorSignupActivity_MembersInjector implements MembersInjector<AfterTutorSignupActivity> {
  public final Provider<SignUpTypeMvpPresenter<SignUpTypeMvpView>> provider;

  public AfterTutorSignupActivity_MembersInjector(Provider<SignUpTypeMvpPresenter<SignUpTypeMvpView>> provider) {
    this.provider = provider;
  }

  public static MembersInjector<AfterTutorSignupActivity> create(Provider<SignUpTypeMvpPresenter<SignUpTypeMvpView>> provider) {
    return new AfterTutorSignupActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AfterTutorSignupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
