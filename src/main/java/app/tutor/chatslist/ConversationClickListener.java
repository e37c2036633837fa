/*
 * Forwards a debounced click on a conversation row to that row's view holder, so rapid repeated
 * taps do not each trigger chatClicked.
 */
package app.tutor.chatslist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import chat.conversations.ConversationAdapter;

public class ConversationClickListener extends DebouncingOnClickListener {

    public final ConversationAdapter.ConversationViewHolder holder;

    public ConversationClickListener(ConversationAdapter.ConversationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.chatClicked();
    }
}
