/*
 * Dispatches each event from the socket stream to the fragment handler that matches its runtime
 * type: conversation, typing or online/offline. The handlers are static methods on the fragment
 * that take the fragment as their first argument.
 */
package app.tutor.chatslist;

import co.valmera.app.data.model.chatV2.events.BaseSocketEvent;
import co.valmera.app.data.model.chatV2.events.ConversationSocketEvent;
import co.valmera.app.data.model.chatV2.events.OnlineOfflineSocketEvent;
import co.valmera.app.data.model.chatV2.events.TypingSocketEvent;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;

import io.reactivex.functions.Consumer;

public class SocketEventConsumer implements Consumer<BaseSocketEvent> {

    public final ChatsListFragment fragment;

    public SocketEventConsumer(ChatsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(BaseSocketEvent baseSocketEvent) {
        // These checks are separate ifs rather than else-ifs, so an event that is an instance of
        // more than one of these types reaches every matching handler. An event of none of these
        // types is ignored.
        if (baseSocketEvent instanceof ConversationSocketEvent) {
            ChatsListFragment.handleConversationEvent(fragment, (ConversationSocketEvent) baseSocketEvent);
        }
        if (baseSocketEvent instanceof TypingSocketEvent) {
            ChatsListFragment.handleTypingEvent(fragment, (TypingSocketEvent) baseSocketEvent);
        }
        if (baseSocketEvent instanceof OnlineOfflineSocketEvent) {
            ChatsListFragment.handleOnlineOfflineEvent(fragment, (OnlineOfflineSocketEvent) baseSocketEvent);
        }
    }
}
