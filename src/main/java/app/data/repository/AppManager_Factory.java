/*
 * A Dagger factory that builds an AppRepositoryImpl from five providers: the context, preferences,
 * API service, chat repository and attachment store. Each get call reads all five providers once
 * and passes their values to the constructor. Whether the dependencies are shared between
 * repositories or fresh for each depends only on what each provider returns.
 */
package app.data.repository;

import android.content.Context;

import app.chatdb.ChatRepository;
import app.obrirel.MessageAttachmentStore;
import app.network.AppApiService;
import app.prefs.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppManager_Factory implements Factory<AppRepositoryImpl> {
    public final Provider<Context> contextProvider;
    public final Provider<AppPreferences> preferencesProvider;
    public final Provider<AppApiService> apiServiceProvider;
    public final Provider<ChatRepository> chatRepositoryProvider;
    public final Provider<MessageAttachmentStore> attachmentRepositoryProvider;

    public AppManager_Factory(
            Provider<Context> contextProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<AppApiService> apiServiceProvider,
            Provider<ChatRepository> chatRepositoryProvider, Provider<MessageAttachmentStore> attachmentRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    }

    public static Factory<AppRepositoryImpl> create(
            Provider<Context> contextProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<AppApiService> apiServiceProvider,
            Provider<ChatRepository> chatRepositoryProvider, Provider<MessageAttachmentStore> attachmentRepositoryProvider) {
        return new AppManager_Factory(
                contextProvider, preferencesProvider, apiServiceProvider, chatRepositoryProvider, attachmentRepositoryProvider);
    }

    @Override
    public AppRepositoryImpl get() {
        // Each call builds a new AppRepositoryImpl; the arguments follow the constructor's
        // parameter order, and because every parameter type differs, any mismatch fails to compile
        // rather than miswiring.
        return new AppRepositoryImpl(
                contextProvider.get(),
                preferencesProvider.get(),
                apiServiceProvider.get(),
                chatRepositoryProvider.get(),
                attachmentRepositoryProvider.get());
    }
}
