/*
 * Dagger MembersInjector that sets a SearchStudentActivity's presenter, typed as
 * SearchStudentPresenterContract bound to SearchStudentView, from a Provider. The static create()
 * only wraps the constructor.
 */
package app.parent.linkstudent.di;

import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchStudentActivityInjector implements MembersInjector<SearchStudentActivity> {
    public final Provider<SearchStudentPresenterContract<SearchStudentView>> presenterProvider;

    public SearchStudentActivityInjector(Provider<SearchStudentPresenterContract<SearchStudentView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchStudentActivity> create(Provider<SearchStudentPresenterContract<SearchStudentView>> presenterProvider) {
        return new SearchStudentActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchStudentActivity instance) {
        // A null target fails here with a message, before any presenter is requested.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked on every injection, so its binding decides whether the
            // presenter is shared or new each time.
            instance.presenter = presenterProvider.get();
        }
    }
}
