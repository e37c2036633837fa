/*
 * Runnable that shows or hides the chat window's online indicator from an online/offline socket
 * event. It acts only when the event's conversation id is not -1, equals the open conversation's
 * id, and the indicator view exists.
 */
package app.chat.listeners;

import android.view.View;

import co.valmera.app.data.model.chatV2.events.OnlineOfflineSocketEvent;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

import app.deeplink2.AppConstants;

public class OnlineStatusTask implements Runnable {
    public final ChatWindowActivity activity;
    public final OnlineOfflineSocketEvent event;

    public OnlineStatusTask(ChatWindowActivity activity, OnlineOfflineSocketEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        if (this.event.getConversationId() == -1) {
            return;
        }

        if (this.event.getConversationId() == ChatWindowActivity.getConversationId(this.activity)) {
            if (this.activity.ivOnlineStatus != null) {
                // Any isOnline value other than YesNo.YES hides the indicator; INVISIBLE keeps its
                // layout space, unlike GONE.
                if (this.event.isOnline() == AppConstants.YesNo.YES.getValue()) {
                    this.activity.ivOnlineStatus.setVisibility(View.VISIBLE);
                } else {
                    this.activity.ivOnlineStatus.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
