/*
 * Updates a right-side multimedia row when its file download ends. The message is read from the
 * adapter's list once, at construction. On success, the file path is written to the adapter's
 * message store under that message's id and the row is redrawn by position. On failure, the
 * progress bar gives way to the download icon again.
 */
package chat.conversations;

import android.view.View;

import co.valmera.app.data.model.chatV2.MessageV2;
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2;
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2.ViewHolderMultimedia;

import app.deeplink2.FileUtils;
import app.deeplink2.ImageLoader;
import app.mobile.core.ui.common.payment.download.DownloadCallback;

public  class MultimediaDownloadCallback implements DownloadCallback {
    public final ViewHolderMultimedia holder;
    public final int position;
    public final MessageV2 message;

    public MultimediaDownloadCallback(ViewHolderMultimedia holder, int position) {
        this.holder = holder;
        this.position = position;
        this.message = ChatWindowAdapterV2.getMessages(holder.adapter).get(position);
    }

    /**
     * Nothing is written to the store on failure; only the two views swap visibility.
     */
    @Override
    public void onFailed(String message) {
        holder.progress_bar_right.setVisibility(View.GONE);
        holder.imageView_download_right.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDownloaded(String filePath) {
        // The message is the one captured at construction; only the redraw goes by position.
        if (FileUtils.isImage(ChatWindowAdapterV2.getMessageStore(holder.adapter).toRecord(message)))
            ImageLoader.load(holder.imageView_message_right, filePath);
        holder.progress_bar_right.setVisibility(View.GONE);
        ChatWindowAdapterV2.getMessageStore(holder.adapter).updateFilePath(message.getMessageId(), filePath);
        holder.adapter.notifyItemChanged(position);
    }
}
