/*
 * Long-press listener for a multimedia message row that hands each press to the view holder's
 * onLeftMessageClicked. It implements the plain Android interface, so no debouncing applies.
 */
package app.chat.listeners;

import android.view.View;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter$ViewHolderMultimedia_ViewBinding;

public class LeftMessageLongClickListener implements View.OnLongClickListener {
    public final ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding;
    public final ChatWindowAdapter.ViewHolderMultimedia multimedia;

    public LeftMessageLongClickListener(ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding,
                                        ChatWindowAdapter.ViewHolderMultimedia multimedia) {
        this.binding = binding;
        this.multimedia = multimedia;
    }

    /**
     * Under Android's contract, a true result consumes the long press so no ordinary click
     * follows; the view holder's return value decides this.
     */
    @Override
    public boolean onLongClick(View view) {
        return multimedia.onLeftMessageClicked();
    }
}
