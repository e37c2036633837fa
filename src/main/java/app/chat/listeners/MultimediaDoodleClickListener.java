/*
 * Forwards a debounced click on a multimedia chat item's doodle option to its view holder.
 */
package app.chat.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter$ViewHolderMultimedia_ViewBinding;

public class MultimediaDoodleClickListener extends DebouncingOnClickListener {

    public MultimediaDoodleClickListener(ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding, ChatWindowAdapter.ViewHolderMultimedia holder) {
        this.binding = binding;
        viewHolder = holder;
    }

    public final ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding;
    public final ChatWindowAdapter.ViewHolderMultimedia viewHolder;


    /**
     * DebouncingOnClickListener calls doClick only when its debounce lets the click through, so a
     * quick second tap does not open the doodle option twice.
     */
    @Override
    public void doClick(View v) {
        viewHolder.onDoodleOptionClicked();
    }

}
