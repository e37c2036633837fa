/*
 * Forwards a click on the left-side doodle option of a multimedia row to its view holder, using
 * the same holder handler as DoodleOptionClick.
 */
package chat.conversations;

import android.view.View;

import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2.ViewHolderMultimedia;
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public  class LeftDoodleOptionClick extends DebouncingOnClickListener {
    public final ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding binding;
    public final ViewHolderMultimedia holder;

    public LeftDoodleOptionClick(ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding binding, ViewHolderMultimedia holder){

        this.binding = binding;
        this.holder = holder;
    }

    /**
     * Repeat clicks in a quick burst are dropped by the debouncing base class before they reach
     * this method.
     */
    @Override
    public void doClick(View v) {
        holder.onDoodleOptionClicked();

    }
}
