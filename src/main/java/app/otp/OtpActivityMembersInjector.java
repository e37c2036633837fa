/*
 * Fills the presenter field of an OtpActivity from a Dagger provider, so the activity receives its
 * OTP presenter without building one. create() is the static way to wrap a provider in this
 * injector.
 */
package app.otp;

import co.valmera.app.ui.common.otp.OtpActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpActivityMembersInjector implements MembersInjector<OtpActivity> {
    public final Provider<OtpPresenter<OtpView>> presenterProvider;

    public OtpActivityMembersInjector(Provider<OtpPresenter<OtpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OtpActivity> create(Provider<OtpPresenter<OtpView>> presenterProvider) {
        return new OtpActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OtpActivity instance) {
        // A null target fails fast with NullPointerException, before the provider is asked for a
        // presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
