/*
 * A Dagger factory that builds a ChatRepositoryImpl from the ChatOpenHelper its provider supplies;
 * get constructs a new repository on every call, and each one opens its database session in its
 * constructor.
 */
package app.chatdb;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
    public final Provider<ChatOpenHelper> chatOpenHelperProvider;

    public ChatRepositoryImpl_Factory(Provider<ChatOpenHelper> chatOpenHelperProvider) {
        this.chatOpenHelperProvider = chatOpenHelperProvider;
    }

    public static Factory<ChatRepositoryImpl> create(Provider<ChatOpenHelper> chatOpenHelperProvider) {
        return new ChatRepositoryImpl_Factory(chatOpenHelperProvider);
    }

    @Override
    public ChatRepositoryImpl get() {
        return new ChatRepositoryImpl(chatOpenHelperProvider.get());
    }

}
