/*
 * Handles the end of a left-side document download in a multimedia row. Like
 * MultimediaDownloadCallback, it fixes the message at construction. On success, it stores the file
 * path by message id and redraws the row by position. On failure, it restores the download icon
 * and then opens PdfViewerActivity, so the viewer gets the remote URL instead of a local file.
 */
package chat.conversations;

import android.content.Intent;
import android.view.View;

import co.valmera.app.data.model.chatV2.MessageV2;
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2;
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2.ViewHolderMultimedia;
import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

import app.deeplink2.FileUtils;
import app.deeplink2.ImageLoader;
import app.mobile.core.ui.common.payment.download.DownloadCallback;

public  class PdfDownloadCallback implements DownloadCallback {
    public final ViewHolderMultimedia holder;
    public final int position;
    public final MessageV2 message;
    /**
     * The document address passed in as item; it is read only when the download fails.
     */
    public final String pdfUrl;

    public PdfDownloadCallback(ViewHolderMultimedia holder, int position, String item) {
        this.holder = holder;
        this.position = position;
        this.message = ChatWindowAdapterV2.getMessages(holder.adapter).get(position);
        this.pdfUrl = item;
    }

    /**
     * Here the parameter named message hides the field, so inside this method message is the error
     * text, not the chat message.
     */
    @Override
    public void onFailed(String message) {
        holder.progress_bar_left.setVisibility(View.GONE);
        holder.imageView_download_left.setVisibility(View.VISIBLE);
        // Open the document in the viewer by its URL
        Intent intent = new Intent(ChatWindowAdapterV2.getContext(holder.adapter), PdfViewerActivity.class);
        intent.putExtra("PARAM_DOC_URL", pdfUrl);
        ChatWindowAdapterV2.getContext(holder.adapter).startActivity(intent);
    }

    @Override
    public void onDownloaded(String filePath) {
        // The message is the one captured at construction; only the redraw goes by position.
        if (FileUtils.isImage(ChatWindowAdapterV2.getMessageStore(holder.adapter).toRecord(message)))
            ImageLoader.load(holder.imageView_message_left, filePath);
        ChatWindowAdapterV2.getMessageStore(holder.adapter).updateFilePath(message.getMessageId(), filePath);
        holder.progress_bar_left.setVisibility(View.GONE);
        holder.adapter.notifyItemChanged(position);
    }
}
