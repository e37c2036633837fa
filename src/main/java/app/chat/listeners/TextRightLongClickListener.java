/*
 * Forwards a long press on a text chat item to its view holder's right-message handler.
 */
package app.chat.listeners;

import android.view.View;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter$ViewHolderText_ViewBinding;

public class TextRightLongClickListener implements View.OnLongClickListener {
    public final ChatWindowAdapter$ViewHolderText_ViewBinding binding;
    public final ChatWindowAdapter.ViewHolderText viewHolder;

    public TextRightLongClickListener(ChatWindowAdapter$ViewHolderText_ViewBinding binding, ChatWindowAdapter.ViewHolderText holder) {
        this.binding = binding;
        viewHolder = holder;
    }

    /**
     * The holder's boolean goes back to Android as is; true consumes the long press so no plain
     * click follows.
     */
    @Override
    public boolean onLongClick(View v) {
        return viewHolder.onRightMessageClicked();
    }
}
