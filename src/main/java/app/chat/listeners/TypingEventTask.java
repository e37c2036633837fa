/*
 * Runnable that shows a typing notice in the chat window subtitle for a typing socket event. It
 * acts only when the event's conversation id is not -1, matches the open conversation and carries
 * a non-empty user name, and only when the subtitle view and conversation both exist.
 */
package app.chat.listeners;

import android.text.TextUtils;

import co.valmera.app.data.model.chatV2.events.TypingSocketEvent;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

import app.deeplink2.AppConstants;

public class TypingEventTask implements Runnable {
    public final ChatWindowActivity activity;
    public final TypingSocketEvent event;

    public TypingEventTask(ChatWindowActivity activity, TypingSocketEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        if (this.event.getConversationId() != -1
                && this.event.getConversationId() == ChatWindowActivity.getConversationId(this.activity)
                && !TextUtils.isEmpty(this.event.getUserName())) {
            ChatWindowActivity chatActivity = this.activity;
            if (chatActivity.textViewChatsSubTitle != null) {
                if (chatActivity.presenter.getConversation() != null) {
                    // One-to-one conversations show only "is typing..."; other types add the
                    // sender's name, so user name X gives "X is typing...".
                    if (this.activity.presenter.getConversation().getConversationType() == AppConstants.ConversationType.ONE_2_ONE.getValue()) {
                        this.activity.textViewChatsSubTitle.setText("is typing...");
                    } else {
                        this.activity.textViewChatsSubTitle
                                .setText(String.format("%s is typing...", this.event.getUserName()));
                    }
                }
            }
        }
    }
}
