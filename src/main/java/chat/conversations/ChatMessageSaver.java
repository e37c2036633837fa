/*
 * Stores a finished chat record in the shared MessageStore under the message id fixed at
 * construction, then redraws the whole chat list through the adapter it was given.
 */
package chat.conversations;

import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2;

import app.deeplink2.MessageStore;
import app.main.core.util.chat.ChatMessageRecord;
import app.main.core.util.chat.MessageSaveCallback;

public class ChatMessageSaver implements MessageSaveCallback {

    public final ChatWindowAdapterV2 adapter;
    public final String messageId;

    public ChatMessageSaver(ChatWindowAdapterV2 adapter, String messageId) {
        this.adapter = adapter;
        this.messageId = messageId;
    }

    @Override
    public void onSaved(ChatMessageRecord record, boolean isImage) {
        MessageStore.getInstance().save(messageId, record);
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed save is ignored, which leaves both the store and the list unchanged.
     */
    @Override
    public void onError() {
    }
}
