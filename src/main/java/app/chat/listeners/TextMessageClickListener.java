package app.chat.listeners;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter$ViewHolderText_ViewBinding;

/**
 * On a plain click of a text message, forwards to the view holder's onMessageClicked.
 */
public class TextMessageClickListener extends b_2 {

    public final ChatWindowAdapter$ViewHolderText_ViewBinding binding;
    public final ChatWindowAdapter.ViewHolderText viewHolder;

    public TextMessageClickListener(ChatWindowAdapter$ViewHolderText_ViewBinding binding, ChatWindowAdapter.ViewHolderText holder) {
        this.binding = binding;
        viewHolder = holder;
    }

    @Override
    public void a(View v) {
        viewHolder.onMessageClicked();
        throw null;
    }
}
