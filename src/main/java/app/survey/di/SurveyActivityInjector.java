/*
 * Dagger MembersInjector that sets an SMSurveyActivity's presenter, typed only as MvpPresenter
 * bound to MvpView, from a Provider. The static create() only wraps the constructor.
 */
package app.survey.di;

import co.valmera.app.ui.common.surveymonkey.SMSurveyActivity;

import app.base.MvpPresenter;
import app.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyActivityInjector implements MembersInjector<SMSurveyActivity> {
    public final Provider<MvpPresenter<MvpView>> presenterProvider;

    public SurveyActivityInjector(Provider<MvpPresenter<MvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SMSurveyActivity> create(Provider<MvpPresenter<MvpView>> presenterProvider) {
        return new SurveyActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SMSurveyActivity instance) {
        // A null target fails with a message before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A new provider call on each injection, so the binding decides whether the presenter
            // is shared.
            instance.presenter = presenterProvider.get();
        }
    }
}
