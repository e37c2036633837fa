/*
 * Error consumer for the chat window's reactive streams that writes each throwable's message to
 * the debug log under the activity's tag.
 */
package app.chat.listeners;

import android.util.Log;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

import io.reactivex.functions.Consumer;

public class ChatErrorLogger implements Consumer<Throwable> {
    public final ChatWindowActivity activity;

    public ChatErrorLogger(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        // String.valueOf turns a null message into the text "null", so the log call always gets a
        // string.
        Log.d(ChatWindowActivity.TAG, String.valueOf(throwable.getMessage()));
    }
}
