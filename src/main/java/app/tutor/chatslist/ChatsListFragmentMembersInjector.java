/*
 * Supplies a ChatsListFragment with its presenter. create wraps the given provider in an injector.
 * injectMembers asks that provider for a presenter and stores it in the fragment's presenter
 * field, so the fragment has to be injected before anything reads that field.
 */
package app.tutor.chatslist;

import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsListFragmentMembersInjector implements MembersInjector<ChatsListFragment> {
    public final Provider<ChatsListMvpPresenter<ChatsListMvpView>> presenterProvider;

    public ChatsListFragmentMembersInjector(
            Provider<ChatsListMvpPresenter<ChatsListMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChatsListFragment> create(
            Provider<ChatsListMvpPresenter<ChatsListMvpView>> presenterProvider) {
        return new ChatsListFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChatsListFragment instance) {
        // A null target is rejected with an exception instead of being silently skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
