/*
 * Sends a click on a multimedia row to its view holder's right-side download handler, the same
 * handler RightImageDownloadClick calls, so either listener triggers the same action.
 */
package chat.conversations;

import android.view.View;

import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2.ViewHolderMultimedia;
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class RightImageDownloadClickAlt extends DebouncingOnClickListener {
    public final ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding binding;
    public final ViewHolderMultimedia holder;

    public RightImageDownloadClickAlt(ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding binding, ViewHolderMultimedia holder){

        this.binding = binding;
        this.holder = holder;
    }

    /**
     * Clicks repeated before the debouncing base class re-enables itself never reach this method.
     */
    @Override
    public void doClick(View v) {
        holder.onImageDownloadRightClicked();

    }
}
