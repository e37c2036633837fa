package app.pdfviewer.listener;

import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

/**
 * General load error callback; the throwable is dropped and only the error flag is set.
 */
public class PdfErrorHandler implements e.f.a.a.b.c_2 {

    public final PdfViewerActivity activity;

    public PdfErrorHandler(PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        PdfViewerActivity.setLoadError(activity, true);
    }
}
