/*
 * Dagger members injector that sets the presenter field of a HomeActivity from a provider. The
 * static create method wraps the constructor, and injectMembers needs a non-null activity.
 */
package app.home.presenter;

import co.valmera.app.ui.tutor.home.HomeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
    public final Provider<HomeMvpPresenter<HomeMvpView>> presenterProvider;

    public HomeActivityMembersInjector(Provider<HomeMvpPresenter<HomeMvpView>> v) {
        this.presenterProvider = v;
    }

    public static MembersInjector<HomeActivity> create(Provider<HomeMvpPresenter<HomeMvpView>> v) {
        return new HomeActivityMembersInjector(v);
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection asks the provider again, so whether activities share a presenter
            // depends on the provider it was given.
            instance.presenter = this.presenterProvider.get();
        }
    }
}
