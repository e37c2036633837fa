/*
 * Runnable that restores the chat list to the activity's saved scroll position; it skips this when
 * the list or its layout manager is missing, or the saved position is 0 or less. For example, 12
 * scrolls to row 12, while 0 leaves the list as is.
 */
package app.chat.listeners;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

public class ScrollToSavedPositionTask implements Runnable {
    public final ChatWindowActivity activity;

    public ScrollToSavedPositionTask(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.recyclerViewMessagesChat != null
                && this.activity.recyclerViewMessagesChat.getLayoutManager() != null) {
            if (ChatWindowActivity.getScrollPosition(this.activity) > 0) {
                this.activity.recyclerViewMessagesChat.getLayoutManager()
                        .scrollToPosition(ChatWindowActivity.getScrollPosition(this.activity));
            }
        }
    }
}
