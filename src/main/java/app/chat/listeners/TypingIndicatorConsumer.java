package app.chat.listeners;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

import j.c.d.f_2;

/**
 * Sends the given member string as the typing status for the current conversation. The
 * conversation must not be null.
 */
public class TypingIndicatorConsumer implements f_2<String>  {
    public final ChatWindowActivity activity;

    public TypingIndicatorConsumer(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String member) {
        this.activity.typingPresenter.sendTypingStatus(
                this.activity.presenter.getConversation().getConversationId(), member);
    }
}
