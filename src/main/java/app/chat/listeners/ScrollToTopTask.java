/*
 * Runnable that jumps the chat message list to position 0 without animation;
 * recyclerViewMessagesChat must be set, and nothing happens without a layout manager.
 */
package app.chat.listeners;

import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

public class ScrollToTopTask implements Runnable {
    public final ChatWindowActivity activity;

    public ScrollToTopTask(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RecyclerView.LayoutManager layoutManager = this.activity.recyclerViewMessagesChat.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }
}   // end Runnable
