package app.chat.listeners;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter$ViewHolderMultimedia_ViewBinding;

/**
 * Click handler for the doodle option on a multimedia message; forwards to onDoodleOptionClicked.
 */
public class MultimediaDoodleClickListener extends b_2 {

    public MultimediaDoodleClickListener(ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding, ChatWindowAdapter.ViewHolderMultimedia holder) {
        this.binding = binding;
        viewHolder = holder;
    }

    public final ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding;
    public final ChatWindowAdapter.ViewHolderMultimedia viewHolder;


    @Override
    public void a(View v) {
        viewHolder.onDoodleOptionClicked();
        throw null;
    }

}
