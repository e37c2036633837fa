package app.pdfviewer.listener;

import android.view.View;

import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

/**
 * Page-change callback used as the first sign that rendering worked.
 */
public class PdfPageChangeListener implements e.f.a.a.b.d_2 {

    public final PdfViewerActivity activity;

    public PdfPageChangeListener(PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int page) {
        // Hides the spinner and shows the viewer on every page change, so repeat calls are
        // harmless.
        activity.progressBar.setVisibility(View.GONE);
        activity.pdfView.setVisibility(View.VISIBLE);
    }
}
