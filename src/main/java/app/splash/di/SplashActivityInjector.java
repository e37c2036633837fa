/*
 * Dagger MembersInjector that sets a KSplashActivity's presenter, a SplashPresenter bound to
 * SplashView, from a Provider. The static create() only wraps the constructor.
 */
package app.splash.di;

import co.valmera.app.ui.common.splash.KSplashActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityInjector implements MembersInjector<KSplashActivity> {
    public final Provider<SplashPresenter<SplashView>> presenterProvider;

    public SplashActivityInjector(Provider<SplashPresenter<SplashView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<KSplashActivity> create(Provider<SplashPresenter<SplashView>> presenterProvider) {
        return new SplashActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(KSplashActivity instance) {
        // Fails with a message on a null target before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is queried on each injection, so its binding decides whether splash
            // activities share a presenter.
            instance.presenter = presenterProvider.get();
        }
    }
}
