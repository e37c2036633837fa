/*
 * Joins the AppPreferences, AppApiService, ChatRepository and MessageAttachmentStore interfaces
 * into one type and adds a reset operation.
 */
package app.data.repository;

import app.chatdb.ChatRepository;
import app.obrirel.MessageAttachmentStore;
import app.network.AppApiService;
import app.prefs.AppPreferences;

public interface AppComponent extends AppPreferences, AppApiService, ChatRepository, MessageAttachmentStore {
    void reset();
}
