/*
 * Runnable that stops the swipe-refresh spinner and then disables the gesture, so the chat window
 * cannot be pulled to refresh until something enables it again.
 */
package app.chat.listeners;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

public class StopRefreshTask implements Runnable {
    public final ChatWindowActivity activity;

    public StopRefreshTask(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.swipeRefreshLayoutChatWindow.setRefreshing(false);
        this.activity.swipeRefreshLayoutChatWindow.setEnabled(false);
    }
}   // end Runnable
