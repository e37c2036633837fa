/*
 * Dagger factory that builds a SocketManager from the provided Context; create wraps a Context
 * provider in a new factory.
 */
package app.chat.send;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatDatabaseFactory implements Factory<SocketManager> {

    public final Provider<Context> contextProvider;

    public ChatDatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }


    @Override
    public SocketManager get() {
        // No caching here: every get builds a new SocketManager with the Context the provider
        // returns at that moment.
        return new SocketManager(contextProvider.get());
    }

    public static Factory<SocketManager> create(Provider<Context> contextProvider) {
        return new ChatDatabaseFactory(contextProvider);
    }

}
