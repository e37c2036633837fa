/*
 * Dagger members injector that fills ChatWindowActivity's presenter field from the provider it
 * holds; create is the static factory that builds one from a provider.
 */
package app.chat.listeners;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the chat window presenter into a ChatWindowActivity from the provider.
 */
public final class ChatWindowActivityMembersInjector implements MembersInjector<ChatWindowActivity> {
    public final Provider<ChatWindowMvpPresenter<ChatWindowMvpView>> provider;

    public ChatWindowActivityMembersInjector(Provider<ChatWindowMvpPresenter<ChatWindowMvpView>> provider) {
        this.provider = provider;
    }

    public static MembersInjector<ChatWindowActivity> create(Provider<ChatWindowMvpPresenter<ChatWindowMvpView>> provider) {
        return new ChatWindowActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(ChatWindowActivity activity) {
        // A null target fails at once with a NullPointerException. Otherwise provider.get() is
        // called once per injection, so whether activities share a presenter depends on that
        // provider.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.presenter = provider.get();
        }
    }
}
