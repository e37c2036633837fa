/*
 * Forwards a plain click on a text message row to its view holder's message handler.
 */
package chat.conversations;

import android.view.View;

import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2.ViewHolderText;
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2$ViewHolderText_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public  class TextMessageClick extends DebouncingOnClickListener {
    public final ChatWindowAdapterV2$ViewHolderText_ViewBinding binding;
    public final ViewHolderText holder;

    public TextMessageClick(ChatWindowAdapterV2$ViewHolderText_ViewBinding binding, ViewHolderText holder){

        this.binding = binding;
        this.holder = holder;
    }

    /**
     * The debouncing base class lets only the first click of a quick burst through to this method.
     */
    @Override
    public void doClick(View v) {
        holder.onMessageClicked();

    }
}
