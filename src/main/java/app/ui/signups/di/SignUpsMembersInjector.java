/*
 * Each injectMembers call fills the presenter field of a SignUpsActivity from the stored Provider,
 * asking the provider for a new value every time. The static create method wraps a provider in a
 * new injector. A null activity raises NullPointerException, and nothing is fetched.
 */
package app.ui.signups.di;

import co.valmera.app.ui.tutor.signups.SignUpsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpsMembersInjector implements MembersInjector<SignUpsActivity> {

    public final Provider<SignUpsMvpPresenter<SignUpsMvpView>> presenterProvider;

    public SignUpsMembersInjector(Provider<SignUpsMvpPresenter<SignUpsMvpView>> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<SignUpsActivity> create(
            Provider<SignUpsMvpPresenter<SignUpsMvpView>> provider) {
        return new SignUpsMembersInjector(provider);
    }

    @Override
    public void injectMembers(SignUpsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

}
