/*
 * Runnable that calls hideChatLoader(false) on the activity held by the given ChatWindowUiHandler,
 * so the call can be posted and run later.
 */
package app.chat.listeners;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

public class HideChatLoaderTask implements Runnable {
    public final ChatWindowActivity.ChatWindowUiHandler uiHandler;

    public HideChatLoaderTask(ChatWindowActivity.ChatWindowUiHandler uiHandler) {
        this.uiHandler = uiHandler;
    }

    @Override
    public void run() {
        uiHandler.activity.hideChatLoader(false);
    }
}
