/*
 * Gives a ParentHomeActivity its presenter from a Provider as a Dagger MembersInjector, and the
 * static create() only wraps the constructor.
 */
package app.parent.home.di;

import co.valmera.app.ui.parent.home.ParentHomeActivity;

import app.home.presenter.HomeMvpView;
import app.home.presenter.HomeMvpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentHomeActivityInjector implements MembersInjector<ParentHomeActivity> {
    public final Provider<HomeMvpPresenter<HomeMvpView>> presenterProvider;

    public ParentHomeActivityInjector(Provider<HomeMvpPresenter<HomeMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ParentHomeActivity> create(Provider<HomeMvpPresenter<HomeMvpView>> presenterProvider) {
        return new ParentHomeActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ParentHomeActivity instance) {
        // The null check runs before the provider is asked, so a missing target fails with a clear
        // message and no presenter is built for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is queried on every injection, so its binding decides whether
            // activities share one presenter or each get a new one.
            instance.presenter = presenterProvider.get();
        }
    }
}
