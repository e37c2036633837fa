/*
 * Passes a long press on a right-side multimedia message to its view holder and reports the
 * holder's answer back to Android.
 */
package chat.conversations;

import android.view.View;

import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2.ViewHolderMultimedia;
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding;

public  class RightMessageLongClick implements View.OnLongClickListener {
     public final ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding binding;
     public final ViewHolderMultimedia holder;

    public RightMessageLongClick(ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding binding, ViewHolderMultimedia holder){

        this.binding = binding;
        this.holder = holder;
    }
    /**
     * Returning true marks the long press as consumed, so Android does not also deliver a click
     * for it; false lets the event continue.
     */
    @Override
    public boolean onLongClick(View v) {
        return holder.onRightMessageClicked();
    }

}
