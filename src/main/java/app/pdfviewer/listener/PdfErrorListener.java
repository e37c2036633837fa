package app.pdfviewer.listener;

import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

import e.f.a.a.b.g_2;

/**
 * Page error callback; the page number and throwable are dropped, only the error flag is set.
 */
public class PdfErrorListener implements g_2 {

    public final PdfViewerActivity activity;

    public PdfErrorListener(PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int page, Throwable t) {
        PdfViewerActivity.setLoadError(activity, true);
    }
}
