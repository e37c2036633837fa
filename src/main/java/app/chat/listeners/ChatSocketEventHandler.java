/*
 * Routes each socket event from a reactive stream to the matching static handler on
 * ChatWindowActivity. It passes the activity held here and the event cast to its concrete type.
 * Message, conversation, typing and online/offline events each have their own handler, and any
 * other event type is dropped with no effect.
 */
package app.chat.listeners;

import co.valmera.app.data.model.chatV2.events.BaseSocketEvent;
import co.valmera.app.data.model.chatV2.events.ConversationSocketEvent;
import co.valmera.app.data.model.chatV2.events.MessageSocketEvent;
import co.valmera.app.data.model.chatV2.events.OnlineOfflineSocketEvent;
import co.valmera.app.data.model.chatV2.events.TypingSocketEvent;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

import io.reactivex.functions.Consumer;

public class ChatSocketEventHandler implements Consumer<BaseSocketEvent> {
    public final ChatWindowActivity activity;

    public ChatSocketEventHandler(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(BaseSocketEvent socketEvent) {
        // The four checks are separate ifs, not else-ifs, so an event matching several types
        // reaches each matching handler in this order; a null event matches none.
        if (socketEvent instanceof MessageSocketEvent) {
            MessageSocketEvent s = (MessageSocketEvent) socketEvent;
            ChatWindowActivity.handleMessageEvent(activity, s);
        }

        if (socketEvent instanceof ConversationSocketEvent) {
            ConversationSocketEvent s = (ConversationSocketEvent) socketEvent;
            ChatWindowActivity.handleConversationEvent(activity, s);
        }

        if (socketEvent instanceof TypingSocketEvent) {
            TypingSocketEvent s = (TypingSocketEvent) socketEvent;
            ChatWindowActivity.handleTypingEvent(activity, s);
        }

        if (socketEvent instanceof OnlineOfflineSocketEvent) {
            OnlineOfflineSocketEvent s = (OnlineOfflineSocketEvent) socketEvent;
            ChatWindowActivity.handleOnlineOfflineEvent(activity, s);
        }
    }
}
