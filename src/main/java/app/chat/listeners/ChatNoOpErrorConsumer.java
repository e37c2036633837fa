/*
 * Error consumer that discards each throwable it receives, so errors reaching a subscription that
 * uses it are neither logged nor rethrown.
 */
package app.chat.listeners;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

import io.reactivex.functions.Consumer;

public class ChatNoOpErrorConsumer implements Consumer<Throwable> {
    public final ChatWindowActivity activity;

    public ChatNoOpErrorConsumer(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        // errors are ignored
    }
}
