package app.chat.listeners;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowAdapter$ViewHolderMultimedia_ViewBinding;

/**
 * Forwards a click on the left-side image download control to the multimedia view holder.
 */
public class ImageDownloadLeftClickListener extends b_2 {
    public final ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding;
    public final ChatWindowAdapter.ViewHolderMultimedia multimedia;

    public ImageDownloadLeftClickListener(ChatWindowAdapter$ViewHolderMultimedia_ViewBinding binding,
                                          ChatWindowAdapter.ViewHolderMultimedia multimedia) {
        this.binding = binding;
        this.multimedia = multimedia;
    }

    @Override
    public void a(View view) {
        multimedia.onImageDownloadLeftClicked();
        throw null;
    }
}
