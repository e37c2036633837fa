/*
 * Forwards debounced taps on a multimedia row's right image download control to the view holder's
 * onImageDownloadRightClicked. A second tap that arrives before the first one is handled is
 * dropped.
 */
package app.chat.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter$ViewHolderMultimedia_ViewBinding;

public class MultimediaImageDownloadRightClickListener extends DebouncingOnClickListener {
    public final ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding;
    public final ChatWindowAdapter.ViewHolderMultimedia multimedia;

    public MultimediaImageDownloadRightClickListener(ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding,
                                                     ChatWindowAdapter.ViewHolderMultimedia multimedia) {
        this.binding = binding;
        this.multimedia = multimedia;
    }

    /**
     * Every accepted tap goes to the view holder given at construction, whichever view was
     * clicked, since the view argument is not used.
     */
    @Override
    public void doClick(View view) {
        multimedia.onImageDownloadRightClicked();
    }
}
