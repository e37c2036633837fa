package app.chat.listeners;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter$ViewHolderMultimedia_ViewBinding;

/**
 * Click handler for the resend control on a multimedia message; forwards to onResendClicked on the
 * holder.
 */
public class MultimediaResendClickListener extends b_2 {
    public final ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding;
    public final ChatWindowAdapter.ViewHolderMultimedia viewHolder;

    public MultimediaResendClickListener(ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding, ChatWindowAdapter.ViewHolderMultimedia viewHolder) {
        this.binding = binding;
        this.viewHolder = viewHolder;
    }

    @Override
    public void a(View v) {
        viewHolder.onResendClicked();
        throw null;
    }
}
