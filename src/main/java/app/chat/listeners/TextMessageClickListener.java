/*
 * Forwards a debounced click on a text chat item to its view holder's onMessageClicked.
 */
package app.chat.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter$ViewHolderText_ViewBinding;

public class TextMessageClickListener extends DebouncingOnClickListener {

    public final ChatWindowAdapter$ViewHolderText_ViewBinding binding;
    public final ChatWindowAdapter.ViewHolderText viewHolder;

    public TextMessageClickListener(ChatWindowAdapter$ViewHolderText_ViewBinding binding, ChatWindowAdapter.ViewHolderText holder) {
        this.binding = binding;
        viewHolder = holder;
    }

    /**
     * Reached only for clicks the debouncing base class lets through, so a quick double tap
     * handles the message once.
     */
    @Override
    public void doClick(View v) {
        viewHolder.onMessageClicked();
    }
}
