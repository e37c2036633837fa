/*
 * A Dagger factory that builds a ChatOpenHelper from the supplied context and database name, then
 * runs the members injector on it before returning it; each get call constructs a new helper.
 */
package app.chatdb;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatOpenHelper_Factory implements Factory<ChatOpenHelper> {
    public final MembersInjector<ChatOpenHelper> chatOpenHelperMembersInjector;
    public final Provider<Context> contextProvider;
    public final Provider<String> dbNameProvider;

    public ChatOpenHelper_Factory(
            MembersInjector<ChatOpenHelper> chatOpenHelperMembersInjector,
            Provider<Context> contextProvider,
            Provider<String> dbNameProvider) {
        this.chatOpenHelperMembersInjector = chatOpenHelperMembersInjector;
        this.contextProvider = contextProvider;
        this.dbNameProvider = dbNameProvider;
    }

    public static Factory<ChatOpenHelper> create(
            MembersInjector<ChatOpenHelper> chatOpenHelperMembersInjector,
            Provider<Context> contextProvider,
            Provider<String> dbNameProvider) {
        return new ChatOpenHelper_Factory(chatOpenHelperMembersInjector, contextProvider, dbNameProvider);
    }

    @Override
    public ChatOpenHelper get() {
        // Both providers are read on every call, so the name is whatever dbNameProvider yields at
        // that moment; the helper handed back is the one built here, after field injection.
        return MembersInjectors
                .injectMembers(
                        chatOpenHelperMembersInjector,
                        new ChatOpenHelper(
                                contextProvider.get(), dbNameProvider.get()));
    }

}
