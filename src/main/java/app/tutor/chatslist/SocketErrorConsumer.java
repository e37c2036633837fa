/*
 * Logs errors from the socket stream at debug level under the chat list fragment's tag.
 * String.valueOf turns a null message into the text "null" rather than failing.
 */
package app.tutor.chatslist;

import android.util.Log;

import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;

import io.reactivex.functions.Consumer;

public class SocketErrorConsumer implements Consumer<Throwable> {

    public final ChatsListFragment fragment;

    public SocketErrorConsumer(ChatsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.d(ChatsListFragment.TAG, String.valueOf(throwable.getMessage()));
    }
}
