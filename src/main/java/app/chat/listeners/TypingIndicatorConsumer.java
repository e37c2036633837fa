/*
 * RxJava consumer that sends a typing signal for each string it receives, using it as the member
 * name with the open conversation's id; the presenter must already hold a conversation when accept
 * runs.
 */
package app.chat.listeners;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

import io.reactivex.functions.Consumer;

public class TypingIndicatorConsumer implements Consumer<String>  {
    public final ChatWindowActivity activity;

    public TypingIndicatorConsumer(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String member) {
        this.activity.typingPresenter.emitTyping(
                this.activity.presenter.getConversation().getConversationId(), member);
    }
}
