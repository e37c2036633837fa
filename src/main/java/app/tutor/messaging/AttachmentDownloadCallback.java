/*
 * Handles the result of downloading one attachment and updates the list row that showed it. On
 * success it may load the saved file into the row's image and then refreshes the row by position.
 * On failure it shows the error, hides the spinner, shows the download icon again and opens the
 * attachment's URL in the PDF viewer activity.
 */
package app.tutor.messaging;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.pdfview.PdfViewerActivity;
import co.valmera.app.ui.tutor.composemessage.AttachmentsAdapter;

import app.mobile.core.ui.common.payment.download.DownloadCallback;
import app.deeplink2.FileUtils;
import app.deeplink2.ImageLoader;

import java.io.File;

public class AttachmentDownloadCallback implements DownloadCallback {
    /**
     * This is the adapter position of the row, used to refresh only that item once the download
     * finishes.
     */
    public final int position;
    public final Attachment attachment;
    public final AttachmentsAdapter.AttachmentViewHolder holder;

    public AttachmentDownloadCallback(AttachmentsAdapter.AttachmentViewHolder holder, int position, Attachment attachment) {

        this.holder = holder;
        this.position = position;
        this.attachment = attachment;
    }

    @Override
    public void onFailed(String msg) {
        holder.showToast("Error downloading file !!\n" + msg);
        holder.pb_downloading.setVisibility(View.GONE);
        holder.iv_download_attachment.setVisibility(View.VISIBLE);
        // The context comes from the adapter through a static accessor. The viewer gets the remote
        // URL under PARAM_DOC_URL, not a local file path.
        Intent intent = new Intent(AttachmentsAdapter.getContext(holder.adapter), PdfViewerActivity.class);
        intent.putExtra("PARAM_DOC_URL", attachment.getUrl());
        AttachmentsAdapter.getContext(holder.adapter).startActivity(intent);
    }

    @Override
    public void onDownloaded(String absolutePath) {
        holder.showToast("Downloaded successfully!");
        // Whether the image is shown is decided by the extension of the attachment's URL,
        // not by the file saved on disk.
        if (FileUtils.isImageExtension(AttachmentsAdapter.getPresenter(holder.adapter).getDisplayTitle(attachment.getUrl())))
            ImageLoader.load(holder.iv_attachment, Uri.fromFile(new File(absolutePath)));
        // The spinner is hidden on success as well as on failure. notifyItemChanged then makes the
        // adapter rebind the row at this position.
        holder.pb_downloading.setVisibility(View.GONE);
        holder.adapter.notifyItemChanged(position);
    }
}
