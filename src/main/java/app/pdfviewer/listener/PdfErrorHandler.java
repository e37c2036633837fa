/*
 * Flags a whole-document load failure on the viewer activity by passing true to its static
 * setLoadError whenever the PDF library reports an error.
 */
package app.pdfviewer.listener;

import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

public class PdfErrorHandler implements OnErrorListener {

    public final PdfViewerActivity activity;

    public PdfErrorHandler(PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        PdfViewerActivity.setLoadError(activity, true);
    }
}
