/*
 * Builds the process-wide object graph lazily. The constructor only wires providers, so no store,
 * client or manager exists until getDataManager or getSocketManager is first called. Each binding
 * is wrapped in DoubleCheck, so its first get() builds the object and every later get() returns
 * that same instance. The first request for the data manager builds its preferences, API client,
 * chat repository and attachment store in one pass.
 */
package app.di;

import android.content.Context;

import app.chat.send.ChatDatabaseFactory;
import app.chat.send.SocketManager;
import app.chatdb.ChatOpenHelper_Factory;
import app.chatdb.ChatRepository;
import app.chatdb.ChatRepositoryImpl_Factory;
import app.data.repository.AppComponent;
import app.data.repository.AppManager_Factory;
import app.di.module.AppModule;
import app.di.module.ProvideAppApiServiceFactory;
import app.network.AppApiService;
import app.network.ObjectProvider;
import app.obrirel.MessageAttachmentRepository_Factory;
import app.obrirel.MessageAttachmentStore;
import app.prefs.AppPreferences;
import app.prefs.SharedPrefsStoreFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The app-level graph, written by hand in the style Dagger generates, over AppModule and the
 * factories of the data layer: one data manager for the whole process, with its preferences,
 * API client, chat store and attachment store.
 */
public final class ApplicationComponent {

    /**
     * Cached provider of the data manager, assigned once in the constructor.
     */
    private final Provider<AppComponent> appComponentProvider;
    private final Provider<SocketManager> socketManagerProvider;

    public ApplicationComponent(AppModule appModule) {
        // Not cached, so every get() calls provideContext again.
        Provider<Context> contextProvider = appModule::provideContext;
        // AppModule has two unqualified String bindings; each store is handed its own here.
        Provider<AppPreferences> preferencesProvider = DoubleCheck.provider(() -> appModule.provideAppPreferences(
                SharedPrefsStoreFactory.create(contextProvider, appModule::providePrefName).get()));
        // The client-creating lambda runs only when the factory asks for it, and DoubleCheck
        // limits that to the first request.
        Provider<AppApiService> apiServiceProvider = DoubleCheck.provider(
                ProvideAppApiServiceFactory.create(appModule, () -> ObjectProvider.provider().get().create()));
        // The open helper gets a no-op members injector, so its only inputs are the context and
        // the database name from AppModule.
        Provider<ChatRepository> chatRepositoryProvider = DoubleCheck.provider(() -> appModule.provideChatRepository(
                ChatRepositoryImpl_Factory.create(ChatOpenHelper_Factory.create(
                        MembersInjectors.noOp(), contextProvider, appModule::provideDatabaseName)).get()));
        Provider<MessageAttachmentStore> messageAttachmentStoreProvider = DoubleCheck.provider(() -> appModule.provideMessageAttachmentStore(
                MessageAttachmentRepository_Factory.create(contextProvider).get()));
        // Captures the four cached providers above, so they must be declared first and the manager
        // receives their single instances.
        this.appComponentProvider = DoubleCheck.provider(() -> appModule.provideAppComponent(AppManager_Factory.create(
                contextProvider, preferencesProvider, apiServiceProvider, chatRepositoryProvider, messageAttachmentStoreProvider).get()));
        // Shares only the context provider, so requesting the socket manager never builds the data
        // stores.
        this.socketManagerProvider = DoubleCheck.provider(ChatDatabaseFactory.create(contextProvider));
    }

    public AppComponent getDataManager() {
        return appComponentProvider.get();
    }

    /**
     * The one chat socket of the process.
     */
    public SocketManager getSocketManager() {
        return socketManagerProvider.get();
    }
}
