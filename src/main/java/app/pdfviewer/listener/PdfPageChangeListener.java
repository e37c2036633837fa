/*
 * When the PDF library reports that the document has loaded, hides the activity's progress bar and
 * shows the PDF view in its place. The int argument plays no part in this.
 */
package app.pdfviewer.listener;

import android.view.View;

import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public class PdfPageChangeListener implements OnLoadCompleteListener {

    public final PdfViewerActivity activity;

    public PdfPageChangeListener(PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadComplete(int page) {
        activity.progressBar.setVisibility(View.GONE);
        activity.pdfView.setVisibility(View.VISIBLE);
    }
}
