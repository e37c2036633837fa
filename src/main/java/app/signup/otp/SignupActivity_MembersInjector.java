/*
 * Dagger members injector that sets SignupActivity.presenter from a provider. create wraps the
 * provider, and the field stays unset until injectMembers runs.
 */
package app.signup.otp;

import co.valmera.app.ui.common.signup.SignupActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
    private final Provider<SignupPresenter<SignupMvpView>> presenterProvider;

    public SignupActivity_MembersInjector(Provider<SignupPresenter<SignupMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignupActivity> create(Provider<SignupPresenter<SignupMvpView>> presenterProvider) {
        return new SignupActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignupActivity instance) {
        // A null target fails fast with NullPointerException rather than being silently skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again, so injecting twice may assign a different
            // presenter, depending on how the provider is scoped.
            instance.presenter = presenterProvider.get();
        }
    }
}
