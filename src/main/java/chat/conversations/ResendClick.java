/*
 * Forwards a click on a multimedia row's resend control to its view holder.
 */
package chat.conversations;

import android.view.View;

import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2.ViewHolderMultimedia;
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public  class ResendClick extends DebouncingOnClickListener {
     public final ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding binding;
     public final ViewHolderMultimedia holder;

    public ResendClick(ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding binding, ViewHolderMultimedia holder){

        this.binding = binding;
        this.holder = holder;
    }

    /**
     * The debouncing base class filters out clicks arriving before it re-enables itself, so a
     * quick burst of taps calls onResendClicked only once.
     */
    @Override
    public void doClick(View v) {
        holder.onResendClicked();

    }
}
