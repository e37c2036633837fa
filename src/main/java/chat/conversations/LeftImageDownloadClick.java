/*
 * Sends a click on the left download icon of a multimedia row to its view holder's left-side
 * download handler.
 */
package chat.conversations;

import android.view.View;

import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2.ViewHolderMultimedia;
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public  class LeftImageDownloadClick extends DebouncingOnClickListener {
    public final ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding binding;
    public final ViewHolderMultimedia holder;

    public LeftImageDownloadClick(ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding binding, ViewHolderMultimedia holder){

        this.binding = binding;
        this.holder = holder;
    }

    /**
     * Runs only for clicks that the debouncing base class lets through, so a rapid double tap does
     * not call the handler twice.
     */
    @Override
    public void doClick(View v) {
        holder.onImageDownloadLeftClicked();

    }
}
