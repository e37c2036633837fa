/*
 * Passes a long press on a left-side text message to its text view holder and returns the holder's
 * answer as Android's consumed flag.
 */
package chat.conversations;

import android.view.View;

import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2.ViewHolderText;
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2$ViewHolderText_ViewBinding;

public  class TextLeftMessageLongClick implements View.OnLongClickListener {
    public final ChatWindowAdapterV2$ViewHolderText_ViewBinding binding;
    public final ViewHolderText holder;

    public TextLeftMessageLongClick(ChatWindowAdapterV2$ViewHolderText_ViewBinding binding, ViewHolderText holder){

        this.binding = binding;
        this.holder = holder;
    }
    /**
     * A true result stops Android from also treating the press as a click.
     */
    @Override
    public boolean onLongClick(View v) {
        return holder.onLeftMessageClicked();
    }

}
