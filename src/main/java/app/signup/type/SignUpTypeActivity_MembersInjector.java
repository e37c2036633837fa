/*
 * Dagger members injector that sets SignUpTypeActivity.presenter from a provider. create wraps the
 * provider, and the field stays unset until injectMembers is called.
 */
package app.signup.type;

import co.valmera.app.ui.common.signupType.SignUpTypeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpTypeActivity_MembersInjector implements MembersInjector<SignUpTypeActivity> {
    private final Provider<SignUpTypeMvpPresenter<SignUpTypeMvpView>> presenterProvider;

    public SignUpTypeActivity_MembersInjector(Provider<SignUpTypeMvpPresenter<SignUpTypeMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignUpTypeActivity> create(Provider<SignUpTypeMvpPresenter<SignUpTypeMvpView>> presenterProvider) {
        return new SignUpTypeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignUpTypeActivity instance) {
        // A null target fails immediately with NullPointerException instead of being ignored.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is queried on every call, so injecting the same activity twice may give
            // it a different presenter, depending on how the provider is scoped.
            instance.presenter = presenterProvider.get();
        }
    }
}
