/*
 * Dagger module for app-wide bindings. It exposes the Application, both as itself and as a
 * Context, and binds each data, chat, network and preferences interface to its implementation.
 * Most bindings are @Singleton, so each of those interfaces resolves to one shared instance inside
 * the singleton-scoped component.
 */
package app.di.module;

import android.app.Application;
import android.content.Context;

import app.obrirel.MessageAttachmentRepository;
import app.obrirel.MessageAttachmentStore;
import app.chatdb.ChatRepository;
import app.chatdb.ChatRepositoryImpl;
import app.data.repository.AppComponent;
import app.data.repository.AppRepositoryImpl;
import app.network.AppApiService;
import app.network.AppApiServiceImpl;
import app.prefs.AppPreferences;
import app.prefs.SharedPrefsStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    public final Application application;

    /**
     * The application passed here is returned by both provideApplication and provideContext.
     */
    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    public Application provideApplication() {
        return application;
    }

    @Provides
    public Context provideContext() {
        // Returns the application object, so anything that injects Context gets the application
        // context rather than an activity.
        return application;
    }

    @Singleton
    @Provides
    public AppComponent provideAppComponent(AppRepositoryImpl appRepository) {
        // Binds the AppComponent interface to AppRepositoryImpl; Dagger builds the implementation
        // through its own injectable constructor.
        return appRepository;
    }

    @Singleton
    @Provides
    public MessageAttachmentStore provideMessageAttachmentStore(MessageAttachmentRepository messageAttachmentRepository) {
        // Binding for MessageAttachmentStore, backed by MessageAttachmentRepository.
        return messageAttachmentRepository;
    }

    @Singleton
    @Provides
    public ChatRepository provideChatRepository(ChatRepositoryImpl chatRepositoryImpl) {return chatRepositoryImpl;}

    @Singleton
    @Provides
    public AppApiService provideAppApiService(AppApiServiceImpl apiService) {
        return apiService;
    }

    @Singleton
    @Provides
    public AppPreferences provideAppPreferences(SharedPrefsStore sharedPrefsStore) {
        // Preferences are served by SharedPrefsStore, scoped as a single instance.
        return sharedPrefsStore;
    }

    @Provides
    public String provideDatabaseName() {
        return "valmera_v2.db";
    }

    @Provides
    public String providePrefName() {
        return "valmera_pref";
    }
}
