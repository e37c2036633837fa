/*
 * Forwards a debounced click on a multimedia chat item's resend control to its view holder.
 */
package app.chat.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter$ViewHolderMultimedia_ViewBinding;

public class MultimediaResendClickListener extends DebouncingOnClickListener {
    public final ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding;
    public final ChatWindowAdapter.ViewHolderMultimedia viewHolder;

    public MultimediaResendClickListener(ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding, ChatWindowAdapter.ViewHolderMultimedia viewHolder) {
        this.binding = binding;
        this.viewHolder = viewHolder;
    }

    /**
     * The debouncing base class decides whether a click reaches here, so a fast double tap asks
     * the holder to resend once rather than twice.
     */
    @Override
    public void doClick(View v) {
        viewHolder.onResendClicked();
    }
}
