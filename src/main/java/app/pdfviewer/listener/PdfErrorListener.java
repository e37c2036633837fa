/*
 * Reports a failure on any single page through the same static setLoadError flag used for document
 * errors, whatever the page number or cause.
 */
package app.pdfviewer.listener;

import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

public class PdfErrorListener implements OnPageErrorListener {

    public final PdfViewerActivity activity;

    public PdfErrorListener(PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageError(int page, Throwable t) {
        PdfViewerActivity.setLoadError(activity, true);
    }
}
