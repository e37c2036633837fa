/*
 * Each injectMembers call fills the presenter field of a ReferEarnActivity with a fresh value from
 * the stored Provider. The static create method wraps a provider in a new injector. A null
 * activity raises NullPointerException before the provider is asked for anything.
 */
package app.ui.referearn.di;

import co.valmera.app.ui.tutor.referearn.ReferEarnActivity;

import app.base.MvpPresenter;
import app.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferEarnActivityMembersInjector implements MembersInjector<ReferEarnActivity> {

    public final Provider<MvpPresenter<MvpView>> presenterProvider;

    public ReferEarnActivityMembersInjector(Provider<MvpPresenter<MvpView>> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<ReferEarnActivity> create(Provider<MvpPresenter<MvpView>> provider) {
        return new ReferEarnActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(ReferEarnActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

}
