/*
 * Forwards a long press on a text chat item to its view holder's left-message handler.
 */
package app.chat.listeners;

import android.view.View;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter$ViewHolderText_ViewBinding;

public class TextLeftLongClickListener implements View.OnLongClickListener {
    public final ChatWindowAdapter$ViewHolderText_ViewBinding binding;
    public final ChatWindowAdapter.ViewHolderText viewHolder;

    public TextLeftLongClickListener(ChatWindowAdapter$ViewHolderText_ViewBinding binding, ChatWindowAdapter.ViewHolderText holder) {
        this.binding = binding;
        viewHolder = holder;
    }

    /**
     * Returning the holder's result lets it decide: true consumes the long press so no normal
     * click follows, false lets the click go ahead.
     */
    @Override
    public boolean onLongClick(View v) {
        return viewHolder.onLeftMessageClicked();
    }
}
