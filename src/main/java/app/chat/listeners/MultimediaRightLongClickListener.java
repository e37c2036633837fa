/*
 * Forwards a long press on a multimedia chat item to its view holder's right-message handler.
 */
package app.chat.listeners;

import android.view.View;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter$ViewHolderMultimedia_ViewBinding;

public class MultimediaRightLongClickListener implements View.OnLongClickListener {
    public final ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding;
    public final ChatWindowAdapter.ViewHolderMultimedia viewHolder;

    public MultimediaRightLongClickListener(ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding, ChatWindowAdapter.ViewHolderMultimedia holder) {
        this.binding = binding;
        viewHolder = holder;
    }

    /**
     * The holder's boolean goes back to Android unchanged; true marks the long press consumed, so
     * no ordinary click is performed after it.
     */
    @Override
    public boolean onLongClick(View v) {
        return viewHolder.onRightMessageClicked();
    }
}
