/*
 * Runnable that calls showChatLoader(true) on the activity held by the given ChatWindowUiHandler,
 * so the call can be posted and run later.
 */
package app.chat.listeners;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

public class ShowChatLoaderTask implements Runnable {
    public final ChatWindowActivity.ChatWindowUiHandler uiHandler;

    public ShowChatLoaderTask(ChatWindowActivity.ChatWindowUiHandler uiHandler) {
        this.uiHandler = uiHandler;
    }

    @Override
    public void run() {
        uiHandler.activity.showChatLoader(true);
    }
}
