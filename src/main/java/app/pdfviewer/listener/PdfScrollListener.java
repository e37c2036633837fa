/*
 * Supplies the viewer's initial-render callback as an empty method, so render notifications cause
 * no action on the activity.
 */
package app.pdfviewer.listener;

import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;

public class PdfScrollListener implements OnRenderListener {

    public final PdfViewerActivity activity;

    public PdfScrollListener(PdfViewerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onInitiallyRendered(int progress) {
    }
}
