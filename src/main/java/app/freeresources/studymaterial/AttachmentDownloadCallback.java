/*
 * Finishes an attachment download. On success it opens the saved file; on failure it shows a toast
 * and falls back to opening the attachment's URL in PdfViewerActivity. Both paths hide the
 * holder's progress bar, and every step takes its context from the holder's adapter.
 */
package app.freeresources.studymaterial;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.freeresources.studymaterial.AttachmentDetailsAdapter;
import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

import app.mobile.core.ui.common.payment.download.DownloadCallback;
import app.deeplink2.FileUtils;

import java.io.File;

public class AttachmentDownloadCallback implements DownloadCallback {
    public final AttachmentDetailsAdapter.ViewHolder holder;
    public final Attachment attachment;

    public AttachmentDownloadCallback(AttachmentDetailsAdapter.ViewHolder holder, Attachment attachment) {
        this.holder = holder;
        this.attachment = attachment;
    }

    @Override
    public void onFailed(String message) {
        Toast.makeText(AttachmentDetailsAdapter.getContext(holder.adapter), "Download failed, try again", Toast.LENGTH_SHORT).show();
        holder.progressBar.setVisibility(View.GONE);
        // The viewer gets the remote URL under the extra key PARAM_DOC_URL, so the document can
        // still be shown without a local copy.
        Intent openUrlIntent = new Intent(AttachmentDetailsAdapter.getContext(holder.adapter), PdfViewerActivity.class);
        openUrlIntent.putExtra("PARAM_DOC_URL", attachment.getUrl());
        AttachmentDetailsAdapter.getContext(holder.adapter).startActivity(openUrlIntent);
    }

    @Override
    public void onDownloaded(String filePath) {
        // The path reported by the download is wrapped in a File and handed to FileUtils.openFile
        // before the progress bar is hidden.
        FileUtils.openFile(AttachmentDetailsAdapter.getContext(holder.adapter), new File(filePath));
        holder.progressBar.setVisibility(View.GONE);
    }
}
