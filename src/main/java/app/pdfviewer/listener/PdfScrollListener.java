package app.pdfviewer.listener;

import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

import e.f.a.a.b.i_2;

/**
 * Scroll callback that takes the activity but ignores every progress value.
 */
public class PdfScrollListener implements i_2 {

    public final PdfViewerActivity activity;

    public PdfScrollListener(PdfViewerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(int progress) {
    }
}
