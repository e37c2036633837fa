/*
 * Passes an online or offline socket event to the chat list's adapter, which applies the status
 * change to its rows. The fragment's adapter is reached through the fragment's static accessor.
 */
package app.tutor.chatslist;

import co.valmera.app.data.model.chatV2.events.OnlineOfflineSocketEvent;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;

public class OnlineStatusRunnable implements Runnable {

    public final ChatsListFragment fragment;
    public final OnlineOfflineSocketEvent event;

    public OnlineStatusRunnable(ChatsListFragment fragment, OnlineOfflineSocketEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void run() {
        ChatsListFragment.getConversationAdapter(fragment).updateOnlineStatus(event);
    }
}
