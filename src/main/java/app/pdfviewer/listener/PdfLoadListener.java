/*
 * Connects a finished download to the PDF viewer. On completion, the file given at construction is
 * passed to the activity's loadPdf. On failure, a short toast shows the response code and the
 * server's message, joined by a colon.
 */
package app.pdfviewer.listener;

import android.widget.Toast;

import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import java.io.File;

public class PdfLoadListener implements OnDownloadListener {

    public final PdfViewerActivity activity;
    public final File file;

    public PdfLoadListener(PdfViewerActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onDownloadComplete() {

        activity.loadPdf(file);
    }

    @Override
    public void onError(Error t) {
        Toast.makeText(activity, t.getResponseCode() + ": " + t.getServerErrorMessage(), Toast.LENGTH_SHORT).show();

    }
}
