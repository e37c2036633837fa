/*
 * Dagger members injector for the single-question fragment: injectMembers sets the fragment's
 * presenter field from the provider it was created with and throws NullPointerException for a null
 * fragment.
 */
package app.question.di;

import co.valmera.app.ui.student.cms.question.SingleQuesFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleQuesFragmentMembersInjector implements MembersInjector<SingleQuesFragment> {
    public final Provider<QuestionPresenter<QuestionView>> presenterProvider;

    public SingleQuesFragmentMembersInjector(Provider<QuestionPresenter<QuestionView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SingleQuesFragment> create(Provider<QuestionPresenter<QuestionView>> presenterProvider) {
        return new SingleQuesFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SingleQuesFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked again on every call, so injecting the same fragment twice
            // reassigns its presenter.
            instance.presenter = presenterProvider.get();
        }
    }
}
